/*
 * Publishes a loading state to the caller's LiveData, then passes the ids to
 * repository.insertEmergencyBroadcasts and publishes the converted result there.
 */
package app.obtavo.coroutines

import app.util.ResourceUtils
import app.util.toResource
import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.AcAhuInfo
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

suspend fun ObtaVoViewModel.LoadAcAhuInfo(liveData: MutableLiveData<Resource<List<AcAhuInfo>>>,
                                               ids: List<Long>) {

    // Assigning value works only on the main thread, so this must run in a main-dispatcher
    // coroutine.
    liveData.value = Resource.loading(null)
    ResourceUtils.initializeResource(liveData, null) {

        val result = repository.insertEmergencyBroadcasts(ids)
        liveData.value = result.toResource()
    }
}
