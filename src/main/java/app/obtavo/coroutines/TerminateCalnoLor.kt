/*
 * Terminates the CalnoLor for a season through the repository, publishing a loading state and then
 * the resulting CalnoLorInfo2 wrapped as a Resource on the given LiveData.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpTerminationRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

suspend fun TerminateCalnoLor(
    liveData: MutableLiveData<Resource<CalnoLorInfo2>>,
    viewModel: ObtaVoViewModel,
    seasonId: Long,
    request: SpTerminationRequest
) {
    // Loading with null data replaces any earlier CalnoLorInfo2 held by the LiveData before the
    // call begins.
    liveData.value = Resource.loading(null)
    initializeResource(liveData, null) {
        liveData.value = viewModel.repository.terminateCalnoLor(seasonId, request).toResource()
    }
}
