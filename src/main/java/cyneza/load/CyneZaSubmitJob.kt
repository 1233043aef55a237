package cyneza.load

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.cyneza.model.CyneZaRequest
import com.jalletia.one.cyneza.model.CyneZaResponse
import com.jalletia.one.cyneza.viewmodel.CyneZaViewModel

internal class CyneZaSubmitJob(
    private val result : MutableLiveData<Resource<CyneZaResponse>>,
    private val viewModel: CyneZaViewModel,
    private val request : CyneZaRequest
)  {
    /**
     * Gives result a loading Resource without data before the call, then the submitCyneZa response
     * for request, converted by toResource.
     */
    suspend fun run() {
        result.postValue(Resource.loading(null))
        ResourceUtils.initializeResource(result, initResponse = null) {
            result.postValue(viewModel.api.submitCyneZa(request).toResource())
        }
    }
}
