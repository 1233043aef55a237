package auth.coroutines

import androidx.lifecycle.h0_2
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.viewmodel.AuthViewModel

class LoginStateEmitter(
    private val liveData: h0_2<Resource<Boolean>>,
    private val viewModel: AuthViewModel,
) {

    /**
     * Not a suspend function, so isLoggedIn must return without suspending; the loading state
     * always comes before success.
     */
    fun emit() {
        liveData.k(Resource.loading(null))
        val isLoggedIn = viewModel.repository.isLoggedIn()
        liveData.k(Resource.success(isLoggedIn))
    }
}
