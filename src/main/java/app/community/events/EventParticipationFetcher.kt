/*
 * Loads participation info for one event timeslot into a LiveData. It first posts a loading
 * Resource with no data, then, inside ResourceUtils.initializeResource, posts the converted result
 * of fetchPromoByCode for eventId and timeslot.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.EventTimeslotParticipationInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel

class EventParticipationFetcher(
    val liveData: MutableLiveData<Resource<EventTimeslotParticipationInfo>>,
    val viewModel: CommunityViewModel, val eventId: Long, val timeslot: String
) {
    suspend fun fetch() {
        liveData.value = Resource.loading(null)
        ResourceUtils.initializeResource(liveData, null) {
            liveData.value =
                viewModel.repository.fetchPromoByCode(eventId, timeslot).toResource()
        }
    }
}
