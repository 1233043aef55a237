package auth.coroutines

import androidx.lifecycle.h0_2
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.viewmodel.AuthViewModel
import app.util.ResourceUtils
import util.toResource

class LogoutFlow(
    private val liveData: h0_2<Resource<Unit>>,
    private val viewModel: AuthViewModel,
) {

    suspend fun run() {
        // The loading state is passed before the repository call starts, whatever that call later
        // returns.
        liveData.k(Resource.loading(null))
        ResourceUtils.initializeResource(liveData, null) {
            val response = viewModel.repository.logout()
            liveData.k(response.toResource())
        }
    }
}
