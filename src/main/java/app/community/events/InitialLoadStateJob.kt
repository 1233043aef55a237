/*
 * Loads chat history into chatHistoryFlow, setting a loading state with no data until the service
 * result replaces it.
 */
package app.community.events

import com.jalletia.common.model.Resource
import com.jalletia.one.community.viewmodel.CommunityViewModel
import app.util.ResourceUtils
import app.util.toResource

suspend fun CommunityViewModel.initialLoadState() {
    chatHistoryFlow.value = Resource.loading(null)
    ResourceUtils.fetchIntoStateFlow(chatHistoryFlow) {
        chatHistoryFlow.value = service.fetchChatHistory().toResource()
    }
}
