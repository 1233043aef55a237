/*
 * Maps a resource status to activity UI. Success hides loading, shows the termination snackbar and
 * calls matchesFragment with null. Error goes to handleResourceError with a
 * ShowTerminationErrorAction. Connection failure hides loading and shows the no-network screen.
 * Each call is skipped when getMainActivity returns null.
 */
package elrerel

import res.StringResIds
import network.showNoNetworkErrorScreen
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status

class ResourceStatusHandler2(private val fragment: ElreRelDetailsFragment) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> fragment.getMainActivity()?.showLoading()
            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.showSnackbar(StringResIds.extension_termination_notification)
                fragment.getMainActivity()?.matchesFragment(null)
            }
            Status.ERROR -> fragment.getMainActivity()?.handleResourceError(resource,ShowTerminationErrorAction(fragment, resource))
            Status.CONNECTION_FAILURE -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.showNoNetworkErrorScreen()
            }
        }
    }
}
