/*
 * Applies each status of a termination Resource to the host activity. LOADING shows the indicator.
 * SUCCESS hides it, shows the termination notice and calls matchesFragment(null).
 * CONNECTION_FAILURE shows the no-connection snackbar. The activity is looked up again for every
 * call, and the call is skipped when it is null.
 */
package elrerel

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import res.StringResIds

/**
 * Result of terminating a recurring extension (RecurringExtensionCancellationFragment): the
 * loading indicator, then the notice and back to the list, or the error.
 */
class ExtensionStatusHandler(private val fragment: RecurringExtensionCancellationFragment) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> fragment.getMainActivity()?.showLoading()
            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.showSnackbar(StringResIds.extension_termination_notification)
                fragment.getMainActivity()?.matchesFragment(null)
            }
            Status.CONNECTION_FAILURE -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.showNoConnectionSnackbar {}
            }
            else -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.handleResourceError(resource) {}
            }
        }
    }
}
