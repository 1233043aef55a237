/*
 * Sends an application request through the view model's repository and reports it through the
 * shared LiveData. Observers first get a loading Resource, then the repository reply converted by
 * toResource.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpApplicationRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class SubmitCalnoLorApplication(
    private val liveData: MutableLiveData<Resource<CalnoLorInfo2>>,
    private val viewModel: ObtaVoViewModel,
    private val request: SpApplicationRequest
) {
    suspend operator fun invoke() {
        liveData.postValue(Resource.loading(null))
        initializeResource(liveData, null) {
            // The repository reply replaces the loading value; the null passed to
            // initializeResource matches the null data used in that loading state.
            liveData.postValue(
                viewModel.repository.applyCalnoLor(request).toResource()
            )
        }
    }
}
