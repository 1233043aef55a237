/*
 * Cancels the loan with the given id through the repository and publishes a loading state, then
 * the converted LoanItemInfo, on the supplied LiveData.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.LoanCancellationRequest
import com.jalletia.one.obtavo.model.LoanItemInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class LoanCancelLoader(
    private val liveData: MutableLiveData<Resource<LoanItemInfo>>,
    private val viewModel: ObtaVoViewModel,
    private val loanId: Long,
    private val cancelRequest: LoanCancellationRequest
) {
    suspend fun load() {
        liveData.value = Resource.loading(null)

        ResourceUtils.initializeResource(liveData, null) {
            // The loan id and the cancellation request are passed together, and the call's result
            // replaces the loading state.
            liveData.value =
                viewModel.repository.cancelLoan(loanId, cancelRequest).toResource()
        }
    }
}
