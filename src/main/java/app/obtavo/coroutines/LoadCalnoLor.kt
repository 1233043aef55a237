/*
 * Publishes a loading state, then calls repository.deleteCalnoLor for the given spcId and
 * publishes the converted outcome to the caller's LiveData.
 */
package app.obtavo.coroutines

import app.util.ResourceUtils
import app.util.toResource
import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

suspend fun ObtaVoViewModel.LoadCalnoLor(liveData: MutableLiveData<Resource<CalnoLorInfo2>>,
                                                   spcId: Long) {

    liveData.value = Resource.loading(null)
    ResourceUtils.initializeResource(liveData, null) {

        val result = repository.deleteCalnoLor(spcId)
        // Replaces the loading state set above with the repository outcome.
        liveData.value = result.toResource()
    }
}
