/*
 * Sends the request held by this loader to the repository's submitElreRel and reports a loading
 * state to the LiveData, then the converted list result.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.model.ElreRelRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class ElreRelLoader(
    private val liveData: MutableLiveData<Resource<List<ElreRel>>>,
    private val viewModel: ObtaVoViewModel,
    private val extensionRequest: ElreRelRequest
) {
    suspend fun load() {
        // The null data means observers get no earlier list while the request runs.
        liveData.value = Resource.loading(null)

        ResourceUtils.initializeResource(liveData, null) {
            liveData.value =
                viewModel.repository.submitElreRel(extensionRequest).toResource()
        }
    }
}
