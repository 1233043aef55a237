package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class FetchSystemList(
    private val liveData: MutableLiveData<Resource<List<SystemData>>>,
    private val viewModel: ObtaVoViewModel
) {

    suspend operator fun invoke() {
        // Publish the loading state first, then the result of the request
        liveData.postValue(Resource.loading(null))
        ResourceUtils.initializeResource(liveData, null) {
            // The list comes from initCalnoLor: the same List of SystemData type as
            // FetchSystemData, but a different repository call.
            liveData.postValue(viewModel.repository.initCalnoLor().toResource())
        }
    }
}
