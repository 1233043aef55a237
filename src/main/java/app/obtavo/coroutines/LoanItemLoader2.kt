package app.obtavo.coroutines

import androidx.lifecycle.h0_2
import argument.initializeResource
import argument.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.LoanItemInfo
import com.jalletia.one.obtavo.model.LoanRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class LoanItemLoader2(
    private val result: h0_2<Resource<LoanItemInfo>>,
    private val viewModel: ObtaVoViewModel,
    private val request: LoanRequest
) {

    suspend fun load() {
        // Resource.loading(null) goes to result before requestLoan runs, so the loading state
        // comes ahead of the loan request's outcome.
        result.k(Resource.loading(null))
        initializeResource(result, null) {
            result.k(viewModel.repository.requestLoan(request).toResource())
        }
    }
}
