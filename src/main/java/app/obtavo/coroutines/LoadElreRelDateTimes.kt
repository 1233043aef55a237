package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfo
import com.jalletia.one.obtavo.model.ElreRelDateTimeInfoRequest
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class LoadElreRelDateTimes(
    private val liveData: MutableLiveData<Resource<List<ElreRelDateTimeInfo>>>,
    private val viewModel: ObtaVoViewModel,
    private val request: ElreRelDateTimeInfoRequest
) {

    internal suspend fun load() {
        // Observers see a loading state with no data while checkElreRelDateTime runs; the
        // request passed at construction is reused on every call to load.
        liveData.value = Resource.loading(null)

        initializeResource(liveData, null) {
            liveData.value= viewModel.repository.checkElreRelDateTime(request).toResource()

        }
    }
}
