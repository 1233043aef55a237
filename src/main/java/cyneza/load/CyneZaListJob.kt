package cyneza.load

import androidx.lifecycle.h0_2
import app.util.ResourceUtils
import argument.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.cyneza.model.CyneZaResponse
import com.jalletia.one.cyneza.viewmodel.CyneZaViewModel

internal class CyneZaListJob(
    private val result : h0_2<Resource<List<CyneZaResponse>>>,
    private val viewModel: CyneZaViewModel
)  {
    /**
     * Same order as the submit job: a data-less loading Resource first, then the fetchCyneZaStatus
     * response converted by toResource.
     */
    suspend fun run() {
        result.k(Resource.loading(null))
        ResourceUtils.initializeResource(result, shouldFetch = null) {
            result.k(viewModel.api.fetchCyneZaStatus().toResource())
        }
    }
}
