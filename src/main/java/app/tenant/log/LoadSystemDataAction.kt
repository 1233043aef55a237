package app.tenant.log

import androidx.lifecycle.h0_2
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.feedback.viewmodel.FeedbackViewModel

class LoadSystemDataAction(
    private val liveData: h0_2<Resource<List<SystemData>>>,
    private val viewModel: FeedbackViewModel
) {

    suspend fun execute() {
        // Loading is published first so observers see it while the form request is suspended; the
        // response result then replaces it.
        val loading = Resource.loading<List<SystemData>>(null)
        liveData.k(loading)
        initializeResource(liveData, null) {
            val response = viewModel.repository.loadFeedbackForm()
            liveData.k(response.toResource())
        }
    }
}
