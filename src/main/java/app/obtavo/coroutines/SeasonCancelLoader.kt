/*
 * Cancels the season with the given ID through the repository's cancelCalnoLor and posts a loading
 * state followed by the result as a Resource.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpCancelRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

suspend fun loadSeasonCancel(
    liveData: MutableLiveData<Resource<CalnoLorInfo2>>,
    viewModel: ObtaVoViewModel, seasonId: Long, info: SpCancelRequest,
) {
    // Posted before the request starts so that observers can show progress while the cancellation
    // runs.
    liveData.postValue(Resource.loading(null))
    initializeResource(liveData, null) {
        liveData.postValue(viewModel.repository.cancelCalnoLor(seasonId, info).toResource())
    }
}
