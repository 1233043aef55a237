/*
 * Sets liveData to loading with no data, then gives initializeResource a block that calls the
 * repository's fetchSpCarParkInfo and replaces the value with its converted response.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.SpCarParkInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

internal class SpCarParkLoader(
    private val liveData: MutableLiveData<Resource<List<SpCarParkInfo>>>,
    private val viewModel: ObtaVoViewModel,
) {
    suspend fun load() {
        // Any earlier list is dropped while loading.
        liveData.value = Resource.loading(null)

        initializeResource(liveData, null) {
            val response = viewModel.repository.fetchSpCarParkInfo()
            liveData.value = response.toResource()
        }
    }
}
