/*
 * Fills the given LiveData with a SystemData list from repository.syncEmergencyBroadcasts. It sets
 * a loading state with null data first, then the toResource result.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class LoadSystemData2(
    private val liveData: MutableLiveData<Resource<List<SystemData>>>,
    private val viewModel: ObtaVoViewModel
) {

    internal suspend fun load() {
        // Setting value directly requires load to be called on the main thread.
        liveData.value = Resource.loading(null)

        initializeResource(liveData, null) {
            liveData.value = viewModel.repository.syncEmergencyBroadcasts().toResource()

        }
    }
}
