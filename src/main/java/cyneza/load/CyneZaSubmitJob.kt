package cyneza.load

import androidx.lifecycle.h0_2
import app.util.ResourceUtils
import argument.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.cyneza.model.CyneZaRequest
import com.jalletia.one.cyneza.model.CyneZaResponse
import com.jalletia.one.cyneza.viewmodel.CyneZaViewModel

internal class CyneZaSubmitJob(
    private val result : h0_2<Resource<CyneZaResponse>>,
    private val viewModel: CyneZaViewModel,
    private val request : CyneZaRequest
)  {
    /**
     * Gives result a loading Resource without data before the call, then the submitCyneZa response
     * for request, converted by toResource.
     */
    suspend fun run() {
        result.k(Resource.loading(null))
        ResourceUtils.initializeResource(result, shouldFetch = null) {
            result.k(viewModel.api.submitCyneZa(request).toResource())
        }
    }
}
