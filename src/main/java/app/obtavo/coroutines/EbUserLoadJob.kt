/*
 * Loads an EbUserResponse for the id range given at construction, setting the LiveData to loading
 * first and then to the converted repository result.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.EbUserResponse
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class EbUserLoadJob(
    private val result: MutableLiveData<Resource<EbUserResponse>>,
    private val viewModel: ObtaVoViewModel,
    private val startId: Long,
    private val endId: Long
) {

    suspend operator fun invoke() {
        result.value = Resource.loading(null)
        ResourceUtils.initializeResource(
            liveData = result,
            initResponse = null
        ) {
            // startId and endId pass unchanged to confirmEmergencyBroadcast; this class checks no
            // order or range between them.
            result.value =
                viewModel.repository.confirmEmergencyBroadcast(startId, endId).toResource()

        }
    }
}
