/*
 * Sends a chat message and publishes the outcome through chatMessageFlow, which shows a loading
 * state with no data until the service response replaces it.
 */
package app.community.events

import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.dto.ChatMessageDto
import com.jalletia.one.community.viewmodel.CommunityViewModel
import app.util.ResourceUtils
import app.util.toResource

suspend fun CommunityViewModel.sendChatMessageState(chatMessageDto: ChatMessageDto) {
    chatMessageFlow.value = Resource.loading(null)
    ResourceUtils.fetchIntoStateFlow(chatMessageFlow) {
        chatMessageFlow.value = service.sendChatMessage(chatMessageDto).toResource()
    }
}
