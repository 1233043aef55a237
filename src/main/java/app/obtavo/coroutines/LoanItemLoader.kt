/*
 * Loads the item for one loan id via the repository's getCalnoLorExpiry, putting a loading state
 * and then the converted result into the LiveData.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.LoanItemInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class LoanItemLoader(
    private val liveData: MutableLiveData<Resource<LoanItemInfo>>,
    private val viewModel: ObtaVoViewModel,
    private val loanId: Long
) {
    suspend fun load() {
        liveData.value = Resource.loading(null)

        ResourceUtils.initializeResource(liveData, null) {
            // The result replaces the loading state set just above.
            liveData.value = viewModel.repository.getCalnoLorExpiry(loanId).toResource()
        }
    }
}
