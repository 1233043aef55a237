/*
 * Fills a caller-owned LiveData with a SystemData list from the repository's getStaffStatusById
 * call, showing a loading state while the suspend call runs.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class SystemDataLoadJob(
    private val result: MutableLiveData<Resource<List<SystemData>>>,
    private val viewModel: ObtaVoViewModel
) {

    /**
     * As a suspend operator, the job runs as job() from a coroutine, and each call resets the
     * LiveData to loading.
     */
    suspend operator fun invoke() {
        result.value = Resource.loading(null)
        ResourceUtils.initializeResource(
            liveData = result,
            initResponse = null
        ) {
            result.value = viewModel.repository.getStaffStatusById().toResource()
        }
    }
}
