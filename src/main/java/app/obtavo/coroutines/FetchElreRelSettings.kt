/*
 * Publishes a loading state on the given LiveData, then stores the repository result, converted by
 * toResource, inside the block passed to initializeResource.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRelSettings
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

suspend fun FetchElreRelSettings(
    liveData: MutableLiveData<Resource<ElreRelSettings>>,
    viewModel: ObtaVoViewModel
) {
    // Direct value assignment needs a main-thread caller, as LiveData.setValue does.
    liveData.value = Resource.loading(null)
    initializeResource(liveData, null) {
        liveData.value = viewModel.repository.deleteEmergencyBroadcasts().toResource()
    }
}
