/*
 * Posts a loading state, then wraps code, customerId and the end-of-service flag in an
 * SpEndMonthsRequest, sends it to repository.endCalnoLorMonths and publishes the converted
 * response.
 */
package app.obtavo.coroutines

import app.util.ResourceUtils
import app.util.toResource
import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.SpEndMonthsRequest
import com.jalletia.one.obtavo.model.SpEndMonthsResponse
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

suspend fun ObtaVoViewModel.LoadSpEndMonths(liveData: MutableLiveData<Resource<SpEndMonthsResponse>>,
                                                 code: String,
                                                 customerId: Long,
                                                 endOfCalnoLorService: Boolean) {

    liveData.value = Resource.loading(null)
    ResourceUtils.initializeResource(liveData, null) {

        // The arguments are positional, so their order must match the SpEndMonthsRequest
        // constructor's parameter order.
        val result = repository.endCalnoLorMonths(SpEndMonthsRequest(code,customerId,endOfCalnoLorService))
        liveData.value = result.toResource()
    }
}
