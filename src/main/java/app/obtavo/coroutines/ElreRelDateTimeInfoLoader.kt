package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfoRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import app.util.initializeResource
import app.util.toResource
import kotlinx.coroutines.CoroutineScope

/**
 * Loads A/C extension date-time information into a resource live data.
 *
 * @property resourceLiveData is the live data that receives the loading state and the result.
 * @property viewModel is the view model that is contains operations of FMService.
 * @property request is the metadata that contains the request parameters.
 */
class ElreRelDateTimeInfoLoader internal constructor (

    private val resourceLiveData: MutableLiveData<Resource<List<ElreRelDateTimeInfo>>>,
    private val viewModel: ObtaVoViewModel,
    private val request: ElreRelDateTimeInfoRequest,

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) = load()

    /**
     * Publishes the loading state, then sends the request and publishes the result.
     */
    internal suspend fun load() : Unit {
        // The loading state carries null data, which Resource.data allows. It is set
        // before the request is sent.
        resourceLiveData.postValue(Resource.loading(null))

        initializeResource(resourceLiveData, null) {

            // The request is fixed at construction, so each call to load sends the same
            // parameters. Other parameters need a new loader.
            resourceLiveData.postValue(viewModel.repository.updateElreRelStatus(request).toResource())

        }
    }
}
