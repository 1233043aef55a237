/*
 * Applies a termination Resource for CancellationFragment. LOADING, SUCCESS and CONNECTION_FAILURE
 * are handled as on the recurring-extension termination screen, with the activity looked up again
 * for every call.
 */
package elrerel

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import res.StringResIds

/** The result of terminating the chosen instances of an extension (CancellationFragment). */
class ObserverFunction(private val fragment: CancellationFragment) : (Resource<*>) -> Unit {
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
            // ERROR passes an ErrorDisplayAction3, built from the fragment and the resource, and
            // does not call hideLoading. Any other status does nothing.
            Status.ERROR -> fragment.getMainActivity()?.handleResourceError(resource, ErrorDisplayAction3(fragment, resource))
        }
    }
}
