/*
 * Acknowledges an emergency broadcast for a user and reports progress on the supplied LiveData:
 * first loading, then the repository response converted with toResource.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.EbAcknowledgementRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

suspend fun SubmitEbAcknowledgement(
    liveData: MutableLiveData<Resource<Unit>>,
    viewModel: ObtaVoViewModel,
    broadcastId: Long,
    userId: Long,
    request: EbAcknowledgementRequest
) {
    liveData.value = Resource.loading(null)
    initializeResource(liveData, null) {
        // broadcastId, userId and request reach the repository unchanged and in this order; the
        // LiveData is typed Resource<Unit>, so it carries no payload.
        liveData.value = viewModel.repository.acknowledgeEmergencyBroadcast(broadcastId, userId, request).toResource()
    }
}
