/*
 * Fetches one activity by its string id when invoked from a coroutine, and reports progress
 * through a Resource<Unit> LiveData. Observers learn the state of the request but receive no
 * payload. Loading is posted first; the repository result is then converted with toResource and
 * posted from the block given to ResourceUtils.initializeResource.
 */
package activities2

import androidx.lifecycle.MutableLiveData
import app.util.ResourceUtils
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.activities.viewmodel.ActivitiesViewModel

class FetchActivityLambda(
    private val liveData: MutableLiveData<Resource<Unit>>,
    private val viewModel: ActivitiesViewModel,
    private val activityId: String,
) {
    suspend operator fun invoke() {
        liveData.postValue(Resource.loading(null))
        ResourceUtils.initializeResource(
            liveData,
            null
        ) {
            val result = viewModel.repository.fetchActivity(activityId)
            liveData.postValue(result.toResource())
        }
    }
}
