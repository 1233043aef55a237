package app.obtavo.coroutines

import androidx.lifecycle.h0_2
import argument.initializeResource
import argument.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRelTerminationRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class ExtensionTerminationLoader(
    private val result: h0_2<Resource<Unit>>,
    private val viewModel: ObtaVoViewModel,
    private val entryId: Long,
    private val request: ElreRelTerminationRequest
) {

    suspend fun load() {
        // Loading with null data comes before cancelElreRelTermination; the result type is
        // Unit, so only the status carries meaning.
        result.k(Resource.loading(null))
        initializeResource(result, null) {
            result.k(viewModel.repository.cancelElreRelTermination(entryId, request).toResource())
        }
    }
}
