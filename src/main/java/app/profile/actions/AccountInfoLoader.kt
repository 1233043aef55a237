package app.profile.actions

import androidx.lifecycle.h0_2
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.profile.model.AccountInfo
import com.jalletia.one.profile.viewmodel.UserProfileViewModel

class AccountInfoLoader(
    private val liveData: h0_2<Resource<List<AccountInfo>>>,
    private val viewModel: UserProfileViewModel
) {
    suspend fun load() {
        // Loading is posted with no data before the fetch begins, and the fetched result then
        // replaces it.
        liveData.k(Resource.loading(null))
        initializeResource(liveData, null) {
            val response = viewModel.repository.fetchProfile()
            liveData.k(response.toResource())
        }
    }
}
