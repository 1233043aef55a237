package profile

import androidx.lifecycle.MutableLiveData
import app.util.initializeResource
import app.util.toResource
import com.jalletia.common.model.Resource
import com.jalletia.one.profile.model.LinkTenantRequest
import com.jalletia.one.profile.viewmodel.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Links the tenants of the request for AccountSwitcherDelegate.linkTenant, which launches it on the
 * IO dispatcher: loading first, then the result of the repository call.
 */
class LinkTenantRefresher(
    private val liveData: MutableLiveData<Resource<Unit?>>,
    private val viewModel: UserProfileViewModel,
    private val request: LinkTenantRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.postValue(Resource.loading(null))
        initializeResource(liveData, null) {
            liveData.postValue(viewModel.repository.linkTenant(request).toResource())
        }
    }
}
