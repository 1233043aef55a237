package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfoRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

/**
 * Each call sends the same stored request, so create a new instance to query different parameters.
 */
class FetchElreRelDateTimeInfo(
    private val liveData: MutableLiveData<Resource<List<ElreRelDateTimeInfo>>>,
    private val viewModel: ObtaVoViewModel,
    private val request: ElreRelDateTimeInfoRequest
) {

    suspend operator fun invoke() {
        // Publish the loading state first, then the result of the request
        liveData.postValue(Resource.loading(null))
        ResourceUtils.initializeResource(liveData, null) {
            // The list comes from updateElreRelDateTime, not from a separate fetch call.
            liveData.postValue(viewModel.repository.updateElreRelDateTime(request).toResource())
        }
    }
}
