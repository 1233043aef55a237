/*
 * Runs one participation request for a timeslot and reports it through a LiveData of Resource.
 * perform() posts loading, then hands initializeResource a fetch block that calls
 * communityService.fetchFilteredPromos with the timeslot id, optional key and optional participate
 * flag, converts the reply with toResource and posts it.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.EventTimeslotParticipationInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel

class EventTimeslotParticipationAction(
    private val liveData: MutableLiveData<Resource<EventTimeslotParticipationInfo>>,
    private val viewModel: CommunityViewModel,
    private val timeslotId: Long,
    private val participationKey: String?,
    private val participate: Boolean?
) {

    suspend fun perform() {
        val liveData = liveData
        // Posted before the request so observers see progress; the data is null because no earlier
        // result is kept.
        liveData.postValue(Resource.loading(null))
        initializeResource(
            liveData = liveData,
            initResponse = null,
            fetch = {
                val result =
                    viewModel.communityService.fetchFilteredPromos(
                        timeslotId, participationKey, participate
                    )
                        .toResource()
                liveData.postValue(result)
            }
        )
    }
}
