/*
 * Sends a renewal request through the view model's repository and reports progress, then the
 * converted result, to observers of the given LiveData.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpRenewalRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class RenewCalnoLorAction(
        private val liveData: MutableLiveData<Resource<CalnoLorInfo2>>,
        private val viewModel: ObtaVoViewModel,
        private val request: SpRenewalRequest
) {
    suspend fun run() {
        // Observers see a loading state with no data before the suspending renewal call starts.
        liveData.value = Resource.loading(null)
        initializeResource(liveData, null) {
            val response = viewModel.repository.renewCalnoLor(request)
            liveData.value = response.toResource()
        }
    }
}
