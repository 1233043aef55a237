/*
 * Loads a SystemData list through the repository's loadAcExtensions call into a caller-owned
 * LiveData, emitting loading first and the toResource result after.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class SystemInfoLoadJob(
    private val result: MutableLiveData<Resource<List<SystemData>>>,
    private val viewModel: ObtaVoViewModel
) {

    suspend operator fun invoke() {
        result.value = Resource.loading(null)
        ResourceUtils.initializeResource(
            liveData = result,
            initResponse = null
        ) {
            // Overwrites the loading state set above; observers that were inactive in between
            // receive only this latest value.
            result.value = viewModel.repository.loadAcExtensions().toResource()
        }
    }
}
