/*
 * Runs the repository's auth call for the view model: the LiveData first gets a loading state with
 * no data, then gets the call's response converted to a Resource.
 */
package auth.coroutines

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.auth.viewmodel.AuthViewModel

suspend fun AuthCallLambda(liveData: MutableLiveData<Resource<Unit>>, viewModel: AuthViewModel) {
        liveData.postValue(Resource.loading(null))
        initializeResource(liveData, null) {
            val response = viewModel.iRepository.performAuthCall()
            liveData.postValue(response.toResource())
        }
}
