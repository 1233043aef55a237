/*
 * Posts a loading state, then sends the feedback held since construction through the repository's
 * submitFeedback, posting the converted response; each execute call sends it again.
 */
package app.tenant.log

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.feedback.model.Feedback
import com.jalletia.one.feedback.viewmodel.FeedbackViewModel

class SubmitFeedbackAlternativeAction(
    private val liveData: MutableLiveData<Resource<Unit>>,
    private val viewModel: FeedbackViewModel,
    private val feedback: Feedback
) {
    suspend fun execute() {
        val loading = Resource.loading<Unit>(null)
        // Resource.loading is given null, so the LiveData carries no payload while the request
        // runs.
        liveData.postValue(loading)
        initializeResource(liveData, null) {
            val response = viewModel.repository.submitFeedback(feedback)
            liveData.postValue(response.toResource())
        }
    }
}
