/*
 * Submits participation with remarks for one event when invoked from a coroutine, and reports the
 * outcome as a Resource<Unit> on liveData.
 */
package activities2

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.activities.model.ActivityParticipationRemarks
import com.jalletia.one.activities.viewmodel.ActivitiesViewModel

class SubmitParticipationLambda(
    private val liveData: MutableLiveData<Resource<Unit>>,
    private val viewModel: ActivitiesViewModel,
    private val eventId: Long,
    private val remarks: ActivityParticipationRemarks
) {
    suspend operator fun invoke() {
        // postValue hands values to the main thread and only the latest pending one is dispatched,
        // so a fast result can replace this loading state before observers see it.
        liveData.postValue(Resource.loading(null))

        ResourceUtils.initializeResource(
            liveData,
            null
        ) {
            val result = viewModel.repository.submitParticipation(
                eventId,
                remarks
            )
            liveData.postValue(result.toResource())
        }
    }
}
