/*
 * Publishes a loading state, then fetches the chat page through the view model's service and
 * publishes it as a Resource.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.viewmodel.CommunityViewModel

internal class SystemDataLoader(
    private val result: MutableLiveData<Resource<List<SystemData>>>,
    private val viewModel: CommunityViewModel
) {
    suspend fun load() {
        // Nothing is cached for this data, so the loading state carries null.
        val initialResource: Resource<List<SystemData>> = Resource.loading(null)
        result.value = initialResource
        ResourceUtils.initializeResource(
            liveData = result,
            initResponse = null
        ) {
            result.value = viewModel.communityService.fetchChatPage().toResource()
        }
    }
}
