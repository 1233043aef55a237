/*
 * Fills the given LiveData with an FmServiceInfo list from repository.deleteStaffStatuses,
 * converted by toResource. Before the call it sets a loading state with no data.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.FmServiceInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class LoadObtaVo(
    private val liveData: MutableLiveData<Resource<List<FmServiceInfo>>>,
    private val viewModel: ObtaVoViewModel
) {

    internal suspend fun load() {
        liveData.value = Resource.loading(null)

        initializeResource(liveData, null) {
            // Overwrites the earlier loading value once the repository call returns.
            liveData.value= viewModel.repository.deleteStaffStatuses().toResource()

        }
    }
}
