/*
 * Reports a questionnaire submission through a LiveData: submit first posts a loading state with
 * no data, then hands ResponseSender.send to initializeResource. send calls the view model's
 * repository and posts the converted reply. Both classes write the same LiveData, so the loading
 * state is posted before the result.
 */
package app.functions

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.polling.model.QuestionnaireResponse
import com.jalletia.one.polling.viewmodel.PollingViewModel

/**
 * Submits responses to the API.
 */

class ResponseSubmitter(
    private val liveData: MutableLiveData<Resource<Unit?>>,
    private val viewModel: PollingViewModel,
    private val postId: Long,
    private val userId: Long,
    private val response: QuestionnaireResponse
) {
    suspend fun submit() {
        val loadingResource = Resource.loading(null)
        // postValue rather than setValue lets this suspend function post from any thread.
        liveData.postValue(loadingResource)

        val send = ResponseSender(
            liveData,
            viewModel,
            postId,
            userId,
            response
        )
        initializeResource(liveData, null, send::send)
    }

    class ResponseSender(
        private val liveData: MutableLiveData<Resource<Unit?>>,
        private val viewModel: PollingViewModel,
        private val postId: Long,
        private val userId: Long,
        private val response: QuestionnaireResponse
    ) {
        suspend fun send() {
            val repo = viewModel.repository
            // This local shadows the property: this.response is the questionnaire answer passed
            // in, and the local is the repository's reply.
            val response = repo.submitResponse(postId, userId, this.response)
            val result = response.toResource()
            liveData.postValue(result)
        }
    }
}
