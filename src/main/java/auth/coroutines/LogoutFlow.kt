/*
 * Posts loading, then runs the repository logout inside ResourceUtils.initializeResource. It posts
 * the response as converted by toResource, so this class decides neither success nor error itself.
 */
package auth.coroutines

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.viewmodel.AuthViewModel
import app.util.ResourceUtils
import app.util.toResource

class LogoutFlow(
    private val liveData: MutableLiveData<Resource<Unit>>,
    private val viewModel: AuthViewModel,
) {

    suspend fun run() {
        liveData.postValue(Resource.loading(null))
        ResourceUtils.initializeResource(liveData, null) {
            val response = viewModel.repository.logout()
            liveData.postValue(response.toResource())
        }
    }
}
