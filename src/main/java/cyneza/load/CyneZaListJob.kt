package cyneza.load

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.cyneza.model.CyneZaResponse
import com.jalletia.one.cyneza.viewmodel.CyneZaViewModel

internal class CyneZaListJob(
    private val result : MutableLiveData<Resource<List<CyneZaResponse>>>,
    private val viewModel: CyneZaViewModel
)  {
    /**
     * Same order as the submit job: a data-less loading Resource first, then the fetchCyneZaStatus
     * response converted by toResource.
     */
    suspend fun run() {
        result.postValue(Resource.loading(null))
        ResourceUtils.initializeResource(result, initResponse = null) {
            result.postValue(viewModel.api.fetchCyneZaStatus().toResource())
        }
    }
}
