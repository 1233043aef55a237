package app.obtavo.coroutines

import androidx.lifecycle.h0_2
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.SPOnlinePaymentInfo
import com.jalletia.one.obtavo.model.SPPaymentRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

suspend fun loadPaymentInfo(
    liveData: h0_2<Resource<SPOnlinePaymentInfo>>,
    viewModel: ObtaVoViewModel, orderId: Long, info: SPPaymentRequest,
) {
    // Resource.loading(null) goes to liveData before the payment call starts, so it comes ahead of
    // the call's result.
    liveData.k(Resource.loading(null))
    initializeResource(liveData, null) {
        liveData.k(viewModel.repository.payForCalnoLor(orderId, info).toResource())
    }
}
