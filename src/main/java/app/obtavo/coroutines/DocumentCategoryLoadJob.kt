/*
 * Publishes a loading state into a caller-owned LiveData, then replaces it with the
 * DocumentCategory list that the repository's resetStaffStatus call returns, converted by
 * toResource.
 */
package app.obtavo.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.model.DocumentCategory
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

class DocumentCategoryLoadJob(
    private val result: MutableLiveData<Resource<List<DocumentCategory>>>,
    private val viewModel: ObtaVoViewModel
) {

    suspend operator fun invoke() {
        // Observers see loading with no data until the repository call inside initializeResource
        // completes.
        result.value = Resource.loading(null)
        ResourceUtils.initializeResource(
            liveData = result,
            initResponse = null
        ) {
            result.value = viewModel.repository.resetStaffStatus().toResource()
        }
    }
}
