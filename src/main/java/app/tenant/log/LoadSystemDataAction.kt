/*
 * Posts a loading state, then fetches the feedback form from the view model's repository inside
 * initializeResource and posts the converted response to the same LiveData.
 */
package app.tenant.log

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.feedback.viewmodel.FeedbackViewModel

class LoadSystemDataAction(
    private val liveData: MutableLiveData<Resource<List<SystemData>>>,
    private val viewModel: FeedbackViewModel
) {

    suspend fun execute() {
        val loading = Resource.loading<List<SystemData>>(null)
        // postValue delivers the value on the main thread, so this suspend call can run on any
        // thread.
        liveData.postValue(loading)
        initializeResource(liveData, null) {
            val response = viewModel.repository.loadFeedbackForm()
            liveData.postValue(response.toResource())
        }
    }
}
