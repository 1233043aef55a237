/*
 * Loads the user profile into LiveData. Its loading state already carries the value from the
 * repository's getUserProfile, then fetchUserProfile runs inside initializeResource and the
 * response, converted to a Resource, replaces it.
 */
package app.profile.actions

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.profile.model.UserProfile
import com.jalletia.one.profile.viewmodel.UserProfileViewModel

class UserProfileLoader(
    private val liveData: MutableLiveData<Resource<UserProfile>>,
    private val viewModel: UserProfileViewModel
) {
    suspend fun load() {
        liveData.postValue(Resource.loading(viewModel.repository.getUserProfile()))
        initializeResource(liveData, null) {
            val response = viewModel.repository.fetchUserProfile()
            liveData.postValue(response.toResource())
        }
    }
}
