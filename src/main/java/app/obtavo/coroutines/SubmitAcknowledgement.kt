/*
 * Sends a staff acknowledgement of an emergency broadcast through the repository and reports on a
 * LiveData typed Resource of Unit, first with a loading value, then with the converted result.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.EbAcknowledgementRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class SubmitAcknowledgement(
    private val liveData: MutableLiveData<Resource<Unit>>,
    private val viewModel: ObtaVoViewModel,
    private val fromId: Long,
    private val toId: Long,
    private val request: EbAcknowledgementRequest
) {

    suspend operator fun invoke() {
        // Publish the loading state first, then the result of the request
        liveData.postValue(Resource.loading(null))
        ResourceUtils.initializeResource(liveData, null) {
            // fromId, toId and request go to the repository unchanged, in constructor order; the
            // posted Resource of Unit carries only the outcome.
            liveData.postValue(viewModel.repository.acknowledgeEmergencyBroadcastForStaff(
                fromId,
                toId,
                request
            ).toResource())
        }
    }
}
