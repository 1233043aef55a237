package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import app.util.initializeResource
import app.util.toResource

/**
 * Loads system data into a resource live data.
 *
 * @property resourceLiveData is the live data that receives the loading state and the result.
 * @property viewModel is the view model that is contains operations of FMService.
 */
class SystemDataLoader internal constructor (

    private val resourceLiveData: MutableLiveData<Resource<List<SystemData>?>>,
    private val viewModel: ObtaVoViewModel,

) {

    /**
     * Publishes the loading state, then requests the system data and publishes the result.
     */
    internal suspend fun load() : Unit {
        // The loading state carries null data, which the nullable list type allows. It is set
        // before the request starts.
        resourceLiveData.postValue(Resource.loading(null))

        initializeResource(resourceLiveData, null) {

            // The result goes to the same live data that got the loading state.
            resourceLiveData.postValue(viewModel.repository.clearEmergencyBroadcasts().toResource())

        }
    }
}
