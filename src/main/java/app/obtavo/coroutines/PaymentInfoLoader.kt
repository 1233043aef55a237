/*
 * Submits a payment request for an order through the view model's repository and reports progress
 * to the live data: a loading state first, then the converted result.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.SPOnlinePaymentInfo
import com.jalletia.one.obtavo.model.SPPaymentRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

suspend fun loadPaymentInfo(
    liveData: MutableLiveData<Resource<SPOnlinePaymentInfo>>,
    viewModel: ObtaVoViewModel, orderId: Long, info: SPPaymentRequest,
) {
    // The loading state carries null data, so observers get no earlier payment info while the
    // request runs.
    liveData.postValue(Resource.loading(null))
    initializeResource(liveData, null) {
        liveData.postValue(viewModel.repository.payForCalnoLor(orderId, info).toResource())
    }
}
