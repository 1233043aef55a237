package loanable

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.LoanableItemInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

/** The live data that one load of a concierge's loanable items is posted to. */
@Suppress("UNUSED_PARAMETER")
fun loanItemsLiveData(viewModel: ObtaVoViewModel) = MutableLiveData<Resource<List<LoanableItemInfo>>>()

/** Loads the items that can be borrowed from the concierge conciergeId (posted, so any thread). */
suspend fun loadLoanableItems(
    liveData: MutableLiveData<Resource<List<LoanableItemInfo>>>,
    viewModel: ObtaVoViewModel,
    conciergeId: Long,
) {
    liveData.postValue(Resource.loading(null))
    initializeResource(liveData, null) {
        liveData.postValue(viewModel.repository.getLoanableItems(conciergeId).toResource())
    }
}
