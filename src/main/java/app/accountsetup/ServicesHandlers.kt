package app.accountsetup

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import app.session.UserPrefs
import com.jalletia.one.obtavo.model.FmServiceInfo
import com.jalletia.one.profile.model.AccountInfo
import kotlinx.coroutines.CoroutineScope

/** Each resume shows the cached services at once and then refreshes them. */
class RefreshServicesTask(private val fragment: ObtaVoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.view != null) fragment.restoreServices("onResume")
    }
}

/** Keeps and caches the loaded services, then lets onLoaded show them. */
class ServicesResponseHandler(
    private val fragment: ObtaVoFragment,
    private val onLoaded: (String) -> Unit,
    private val callSite: String,
) : (Resource<List<FmServiceInfo>>) -> Unit {
    override fun invoke(resource: Resource<List<FmServiceInfo>>) {
        when (resource.status) {
            Status.LOADING -> Unit
            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.services = resource.data.orEmpty()
                with(UserPrefs) { fragment.sharedPreferences.setServiceList(fragment.services) }
                onLoaded(callSite)
            }
            else -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.showErrorSnackbar(resource.message)
            }
        }
    }
}

/** Shows the services once they are loaded. */
class ServicesLoadedHandler(private val kind: Int, private val fragment: ObtaVoFragment, private val callSite: String) : (String) -> Unit {
    override fun invoke(site: String) {
        fragment.showServiceList(site)
    }
}

/** After the profile is loaded the building name, and with it the services, are shown. */
class ProfileLoadedHandler(private val kind: Int, private val fragment: ObtaVoFragment, private val officeCentreId: Long?) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> Unit
            Status.SUCCESS -> fragment.bindBuildingName("observeProfile")
            else -> fragment.showErrorSnackbar(resource.message)
        }
    }
}

/** Keeps the fetched accounts for the switcher, then runs onAccountsLoaded. */
class AccountListHandler(
    private val fragment: ObtaVoFragment,
    private val onAccountsLoaded: () -> Unit,
    private val tenantView: Boolean,
) : (Resource<List<AccountInfo>>) -> Unit {
    override fun invoke(resource: Resource<List<AccountInfo>>) {
        when (resource.status) {
            Status.LOADING -> Unit
            Status.SUCCESS -> {
                fragment.accountSwitcher.accounts = resource.data.orEmpty()
                onAccountsLoaded()
            }
            else -> onAccountsLoaded()
        }
    }
}
