package app.obtavo.coroutines

import androidx.lifecycle.h0_2
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.SPOnlinePaymentInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

suspend fun loadOnlinePaymentById(
    liveData: h0_2<Resource<SPOnlinePaymentInfo>>,
    viewModel: ObtaVoViewModel, orderId: Long,
) {
    liveData.k(Resource.loading(null))
    initializeResource(liveData, null) {
        // Only orderId is sent; the status comes back as SPOnlinePaymentInfo, the same type the
        // payment call yields.
        liveData.k(viewModel.repository.getCalnoLorStatus(orderId).toResource())
    }
}
