/*
 * Fills the given LiveData with a ConciergeInfo list fetched by the view model's repository. It
 * shows a loading state first, then the converted fetch result.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ConciergeInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class LoadConciergeInfo(
    private val liveData: MutableLiveData<Resource<List<ConciergeInfo>>>,
    private val viewModel: ObtaVoViewModel
) {

    internal suspend fun load() {
        // Assigning value directly requires load to run on the main thread.
        liveData.value = Resource.loading(null)

        initializeResource(liveData, null) {
            liveData.value= viewModel.repository.archiveEmergencyBroadcasts().toResource()

        }
    }
}
