package app.obtavo.coroutines

import androidx.lifecycle.h0_2
import argument.initializeResource
import argument.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.SPOnlinePaymentInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class OnlinePaymentInfoLoader(
    private val result: h0_2<Resource<SPOnlinePaymentInfo>>,
    private val viewModel: ObtaVoViewModel,
    private val entryId: Long
) {

    suspend fun load() {
        // Resource.loading(null) goes to result before the repository call, so the loading state
        // comes ahead of the entryId lookup's outcome.
        result.k(Resource.loading(null))
        initializeResource(result, null) {
            result.k(viewModel.repository.getEmergencyBroadcastById(entryId).toResource())
        }
    }
}
