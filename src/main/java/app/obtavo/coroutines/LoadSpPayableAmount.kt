/*
 * Fills the given LiveData with a single SpPayableAmountResponse, not a list. The response is
 * computed by repository.calculatePayableAmount from the request fixed at construction.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.SpPayableAmountRequest
import com.jalletia.one.obtavo.model.SpPayableAmountResponse
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class LoadSpPayableAmount(
    private val liveData: MutableLiveData<Resource<SpPayableAmountResponse>>,
    private val viewModel: ObtaVoViewModel,
    private val request: SpPayableAmountRequest
) {

    internal suspend fun load() {
        // Observers see null data while the calculation runs, and each call to load sends the same
        // request again.
        liveData.value = Resource.loading(null)

        initializeResource(liveData, null) {
            liveData.value= viewModel.repository.calculatePayableAmount(request).toResource()

        }
    }
}
