/*
 * Fetches one entry by id through the repository's getEmergencyBroadcastById and publishes a
 * loading state, then the converted result, to the given LiveData.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.SPOnlinePaymentInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class OnlinePaymentInfoLoader(
    private val result: MutableLiveData<Resource<SPOnlinePaymentInfo>>,
    private val viewModel: ObtaVoViewModel,
    private val entryId: Long
) {

    suspend fun load() {
        result.postValue(Resource.loading(null))
        initializeResource(result, null) {
            // entryId is passed unchanged, and the result is posted as a Resource of
            // SPOnlinePaymentInfo.
            result.postValue(viewModel.repository.getEmergencyBroadcastById(entryId).toResource())
        }
    }
}
