/*
 * Posts a loading state, then the status for the order ID as a Resource, to the live data.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.SPOnlinePaymentInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

suspend fun loadOnlinePaymentById(
    liveData: MutableLiveData<Resource<SPOnlinePaymentInfo>>,
    viewModel: ObtaVoViewModel, orderId: Long,
) {
    // postValue works off the main thread, and observers may miss the loading state if the result
    // follows quickly.
    liveData.postValue(Resource.loading(null))
    initializeResource(liveData, null) {
        liveData.postValue(viewModel.repository.getCalnoLorStatus(orderId).toResource())
    }
}
