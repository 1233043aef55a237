/*
 * Loads participation info for one event's timeslots into a LiveData when invoked from a
 * coroutine. It first posts a loading Resource, then passes liveData and a block to
 * ResourceUtils.initializeResource. The block posts the repository result for eventId after
 * converting it with toResource.
 */
package activities2

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.activities.viewmodel.ActivitiesViewModel
import com.jalletia.one.community.model.EventTimeslotParticipationInfo

class EventTimeslotLoadLambda(
    private val liveData: MutableLiveData<Resource<EventTimeslotParticipationInfo>>,
    private val viewModel: ActivitiesViewModel,
    private val eventId: Long
) {
    suspend operator fun invoke() {
        liveData.postValue(Resource.loading(null))
        ResourceUtils.initializeResource(
            liveData,
            null
        ) {
            val result = viewModel.repository.loadTimeslots(eventId)
            liveData.postValue(result.toResource())
        }
    }
}
