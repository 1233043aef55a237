package app.accountsetup

import app.session.UserPrefs
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.FmServiceInfo

/**
 * The service list SwitcherTask fetched: kept and cached like ServicesResponseHandler does, then
 * shown for [callSite] when the session is signed in (a guest sees the guest layout, no services).
 */
class ListResponseHandler(
    private val fragment: ObtaVoFragment,
    private val callSite: String,
    private val loggedIn: Boolean?,
) : (Resource<*>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> Unit
            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.services = (resource.data as List<FmServiceInfo>?).orEmpty()
                with(UserPrefs) { fragment.sharedPreferences.setServiceList(fragment.services) }
                if (loggedIn == true) fragment.showServiceList(callSite)
            }
            else -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.showErrorSnackbar(resource.message)
            }
        }
    }
}
