/*
 * Refreshes the same account info LiveData from fetchSessionInfo instead of the profile fetch: it
 * posts an empty loading state, then runs the fetch inside initializeResource and posts the
 * converted response.
 */
package app.profile.actions

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.viewmodel.UserProfileViewModel

class AccountInfoRefresher(
    private val liveData: MutableLiveData<Resource<List<AccountInfo>>>,
    private val viewModel: UserProfileViewModel
) {
    suspend fun refresh() {
        liveData.postValue(Resource.loading(null))
        initializeResource(liveData, null) {
            val response = viewModel.repository.fetchSessionInfo()
            liveData.postValue(response.toResource())
        }
    }
}
