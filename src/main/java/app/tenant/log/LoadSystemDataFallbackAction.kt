/*
 * Posts a loading state, then fetches the feedback list through the repository's loadFeedbackList
 * inside initializeResource, and the converted response replaces the loading value in the
 * LiveData.
 */
package app.tenant.log

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.feedback.viewmodel.FeedbackViewModel

class LoadSystemDataFallbackAction(
    private val liveData: MutableLiveData<Resource<List<SystemData>>>,
    private val viewModel: FeedbackViewModel,
) {
    suspend fun execute() {
        val loading = Resource.loading<List<SystemData>>(null)
        // Observers see this data-free loading value until the repository call below posts its
        // result.
        liveData.postValue(loading)
        initializeResource(liveData, null) {
            val response = viewModel.repository.loadFeedbackList()
            liveData.postValue(response.toResource())
        }
    }

}
