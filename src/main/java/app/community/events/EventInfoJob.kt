/*
 * Loads event details into a LiveData for one event id. It first posts a loading state, then runs
 * the fetch through ResourceUtils.initializeResource with the same LiveData, and posts the
 * converted response as the result.
 */
package app.community.events

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.community.model.EventInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel
import app.util.ResourceUtils
import app.util.toResource

class EventInfoJob(val liveData: MutableLiveData<Resource<EventInfo>>, private val viewModel: CommunityViewModel, private val eventId: Long) {
    /**
     * Lets callers run the job as a function call, job(), which simply delegates to execute.
     */
    suspend operator fun invoke() = execute()

    suspend fun execute() {
        liveData.postValue(Resource.loading(null))

        ResourceUtils.initializeResource(liveData, null) {
            val response = viewModel.service.fetchProfileDetail(eventId)
            liveData.postValue(response.toResource())
        }
    }
}
