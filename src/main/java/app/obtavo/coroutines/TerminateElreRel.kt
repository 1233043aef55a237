/*
 * Sends a termination request for the record with extensionId through the view model's repository.
 * Progress goes to the caller's LiveData, first as loading, then as the reply converted by
 * toResource.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRel
import com.jalletia.one.obtavo.model.ElreRelTerminationRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class TerminateElreRel(
    private val liveData: MutableLiveData<Resource<ElreRel>>,
    private val viewModel: ObtaVoViewModel,
    private val extensionId: Long,
    private val request: ElreRelTerminationRequest
) {
    suspend operator fun invoke() {
        liveData.postValue(Resource.loading(null))
        initializeResource(liveData, null) {
            // Both extensionId and the request body go to the repository together. This post
            // overwrites the loading value, so observers only see the final state once the call
            // returns.
            liveData.postValue(
                viewModel.repository.terminateElreRel(extensionId, request).toResource()
            )
        }
    }
}
