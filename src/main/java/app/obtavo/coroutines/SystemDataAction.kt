/*
 * Fetches the system data list from the view model's repository and posts a loading state, then
 * the converted response, into the given LiveData.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class SystemDataAction(
        private val liveData: MutableLiveData<Resource<List<SystemData>>>,
        private val viewModel: ObtaVoViewModel
) {
    suspend fun run() {
        liveData.value = Resource.loading(null)
        initializeResource(liveData, null) {
            val response = viewModel.repository.getSystemData()
            // This runs after the suspending call resumes on the caller's dispatcher, which must
            // be the main thread for this assignment.
            liveData.value = response.toResource()
        }
    }
}
