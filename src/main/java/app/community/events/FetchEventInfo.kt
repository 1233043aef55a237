/*
 * Fetches participation info for one event and publishes it to the supplied LiveData. A data-less
 * loading resource is set first, then the service response converted by toResource replaces it
 * inside the initializeResource block; assigning value directly means invoke must run on the main
 * thread.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.EventTimeslotParticipationInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel

class FetchEventInfo(
    private val liveData: MutableLiveData<Resource<EventTimeslotParticipationInfo>>
    , private val viewModel: CommunityViewModel
    , private val eventId: Long
    , private val requestKey: String
    , private val forceRefresh: Boolean?
) {
    suspend operator fun invoke() {
        liveData.value = Resource.loading(null)
        liveData.initializeResource(null) {
            // eventId, requestKey and forceRefresh go to the service as id, keyword and flag; a
            // null forceRefresh is forwarded unchanged.
            val response = viewModel.communityService.fetchMarketplaceStatus(
                id = eventId
                , keyword = requestKey
                , flag = forceRefresh
            )
            liveData.value = response.toResource()
        }
    }
}
