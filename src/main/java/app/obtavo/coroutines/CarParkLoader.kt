/*
 * Sets liveData to loading with no data, then passes initializeResource a block that calls the
 * repository's loadEmergencyBroadcastConfig and posts its converted response.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.CarParkingInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

internal class CarParkLoader(
    private val liveData: MutableLiveData<Resource<List<CarParkingInfo>>>,
    private val viewModel: ObtaVoViewModel,
) {
    suspend fun load() {
        // Observers see loading before the repository call starts.
        liveData.value = Resource.loading(null)

        initializeResource(liveData, null) {
            val response = viewModel.repository.loadEmergencyBroadcastConfig()
            liveData.value = response.toResource()
        }
    }
}
