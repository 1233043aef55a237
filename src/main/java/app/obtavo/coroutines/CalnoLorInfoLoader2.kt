package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import app.util.initializeResource
import app.util.toResource

/**
 * Loads a seasonal parking information.
 *
 * @property resourceLiveData is the live data that receives the loading state and the result.
 * @property viewModel is the view model that is contains operations of FMService.
 * @property applicationId is the identification of application number.
 */
class CalnoLorInfoLoader2 internal constructor (

    private val resourceLiveData: MutableLiveData<Resource<CalnoLorInfo2?>>,
    private val viewModel: ObtaVoViewModel,
    private val applicationId: Long,

) {

    /**
     * Publishes the loading state, then requests the season parking information and publishes the result.
     */
    internal suspend fun load() : Unit {
        // The loading state carries null data, which the nullable type allows. It is set before
        // the request starts.
        resourceLiveData.postValue(Resource.loading(null))

        initializeResource(resourceLiveData, null) {

            // applicationId is fixed at construction, so each call to load asks with the same id.
            resourceLiveData.postValue(viewModel.repository.countEmergencyBroadcasts(applicationId).toResource())

        }
    }
}
