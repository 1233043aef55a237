/*
 * Handles a resource for ProfileFragment. Loading shows the spinner, and errors go to the
 * activity's handler with DeferredActionMessage kind 1. Success logs the user out. A connection
 * failure hides loading and shows the no-connection snackbar, whose callback is an
 * InfoCallbackWrapper of kind 1 around this fragment.
 */
package app.inject

import app.cart.service.DeferredActionMessage
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.InfoCallbackWrapper

class ResourceStatusHandler(private val f: ProfileFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> f.mainActivity?.showLoading()
            Status.ERROR -> f.mainActivity?.handleResourceError(resource, DeferredActionMessage(f, 1))
            Status.SUCCESS -> f.mainActivity?.logout()
            Status.CONNECTION_FAILURE -> {
                f.mainActivity?.hideLoading()
                f.mainActivity?.showNoConnectionSnackbar(InfoCallbackWrapper(f, 1))
            }
        }
    }
}
