package activities2

import androidx.lifecycle.h0_2
import app.util.ResourceUtils
import argument.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.activities.viewmodel.ActivitiesViewModel

class FetchActivityLambda(
    private val liveData: h0_2<Resource<Unit>>,
    private val viewModel: ActivitiesViewModel,
    private val activityId: String,
) {
    suspend operator fun invoke() {
        // Loading is set before the repository call, and the call's result replaces it afterwards.
        liveData.k(Resource.loading(null))
        ResourceUtils.initializeResource(
            liveData,
            null
        ) {
            // Runs inside initializeResource, which is given the same liveData and null.
            val result = viewModel.repository.fetchActivity(activityId)
            liveData.k(result.toResource())
        }
    }
}
