/*
 * Requests a loan through the view model's repository and reports progress and outcome on the
 * given LiveData. load posts a loading state, then the repository result converted by toResource,
 * inside initializeResource.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.LoanItemInfo
import com.jalletia.one.obtavo.model.LoanRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class LoanItemLoader2(
    private val result: MutableLiveData<Resource<LoanItemInfo>>,
    private val viewModel: ObtaVoViewModel,
    private val request: LoanRequest
) {

    suspend fun load() {
        // Posted before the call so observers can show loading while the request runs.
        result.postValue(Resource.loading(null))
        initializeResource(result, null) {
            result.postValue(viewModel.repository.requestLoan(request).toResource())
        }
    }
}
