/*
 * Posts a loading state, then sends the given feedback through the repository's updateFeedback
 * inside initializeResource and posts the converted Unit response to the LiveData.
 */
package app.tenant.log

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.feedback.model.Feedback
import com.jalletia.one.feedback.viewmodel.FeedbackViewModel

class SubmitFeedbackAction(
    private val liveData: MutableLiveData<Resource<Unit>>,
    private val viewModel: FeedbackViewModel,
    private val feedback: Feedback
) {

    suspend fun execute() {
        val loading = Resource.loading<Unit>(null)
        // If the response is posted before the main thread runs, observers may never see this
        // loading value, since postValue keeps only the latest pending value.
        liveData.postValue(loading)
        initializeResource(liveData, null) {
            val response = viewModel.repository.updateFeedback(feedback)
            liveData.postValue(response.toResource())
        }
    }
}
