/*
 * Loads the loanable items for one item id through the view model's repository and publishes a
 * loading state, then the converted response, into the given LiveData.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.LoanableItemInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class LoanableItemsAction(
        private val liveData: MutableLiveData<Resource<List<LoanableItemInfo>>>,
        private val viewModel: ObtaVoViewModel,
        private val itemId: Long
) {
    suspend fun run() {
        // Assigning value directly needs the main thread, so run must be called from a coroutine
        // running there.
        liveData.value = Resource.loading(null)
        initializeResource(liveData, null) {
            val response = viewModel.repository.getLoanableItems(itemId)
            liveData.value = response.toResource()
        }
    }
}
