/*
 * Posts a loading Resource to the supplied LiveData, then runs the repository's
 * loadStaffStatusPage inside ResourceUtils.initializeResource and posts that call's converted
 * result to the same LiveData.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class FetchSystemData(
    private val liveData: MutableLiveData<Resource<List<SystemData>>>,
    private val viewModel: ObtaVoViewModel
) {

    suspend operator fun invoke() {
        // Publish the loading state first, then the result of the request
        liveData.postValue(Resource.loading(null))
        ResourceUtils.initializeResource(liveData, null) {
            // The SystemData list comes from loadStaffStatusPage and is wrapped with toResource.
            liveData.postValue(viewModel.repository.loadStaffStatusPage().toResource())
        }
    }
}
