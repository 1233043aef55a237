/*
 * Posts loading, then the repository's logged-in flag as success, all within emit; this code never
 * posts an error state.
 */
package auth.coroutines

import androidx.lifecycle.MutableLiveData
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.viewmodel.AuthViewModel

class LoginStateEmitter(
    private val liveData: MutableLiveData<Resource<Boolean>>,
    private val viewModel: AuthViewModel,
) {

    fun emit() {
        liveData.postValue(Resource.loading(null))
        val isLoggedIn = viewModel.repository.isLoggedIn()
        liveData.postValue(Resource.success(isLoggedIn))
    }
}
