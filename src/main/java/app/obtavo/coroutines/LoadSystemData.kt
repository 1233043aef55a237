/*
 * Posts a loading state, then publishes the converted result of repository.refreshStaffRecords as
 * a list of SystemData.
 */
package app.obtavo.coroutines

import app.util.ResourceUtils
import app.util.toResource
import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

suspend fun ObtaVoViewModel.LoadSystemData(liveData: MutableLiveData<Resource<List<SystemData>>>) {


    // Observers see loading before the repository call suspends.
    liveData.value = Resource.loading(null)
    ResourceUtils.initializeResource(liveData, null) {

        val result = repository.refreshStaffRecords()
        liveData.value = result.toResource()
    }
}
