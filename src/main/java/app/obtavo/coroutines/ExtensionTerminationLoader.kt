package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRelTerminationRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class ExtensionTerminationLoader(
    private val result: MutableLiveData<Resource<Unit>>,
    private val viewModel: ObtaVoViewModel,
    private val entryId: Long,
    private val request: ElreRelTerminationRequest
) {

    suspend fun load() {
        // Loading with null data comes before cancelElreRelTermination; the result type is
        // Unit, so only the status carries meaning.
        result.postValue(Resource.loading(null))
        initializeResource(result, null) {
            result.postValue(viewModel.repository.cancelElreRelTermination(entryId, request).toResource())
        }
    }
}
