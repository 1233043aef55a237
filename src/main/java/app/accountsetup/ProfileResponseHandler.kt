/*
 * Handles the result of a profile request and then hands control back through onComplete. LOADING
 * is ignored, so onComplete runs once for each terminal status, after either success or failure.
 * Success hides the main activity's loading indicator. Failure logs the error, shows the error
 * view of the layout picked by useAltLayout and shows a snackbar saying the profile could not be
 * updated.
 */
package app.accountsetup

import app.accountswitch.SwitcherTask
import android.view.View
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.GuestModeLogSupplier
import res.StringResIds

/**
 * Observer for profile response. Handles LOADING/SUCCESS/ERROR statuses.
 */
internal class ProfileResponseHandler(
    private val fragment: ObtaVoFragment,
    private val onComplete: SwitcherTask,
    private val useAltLayout: Boolean,
) : Function1<Resource<*>, Unit> {
    override fun invoke(status: Resource<*>) {
        when (status.status) {
            Status.LOADING -> {
                // Do nothing
            }

            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()
                // The switcher task runs only after loading is hidden, so its work starts with the
                // indicator gone.
                onComplete()
            }

            Status.ERROR, Status.CONNECTION_FAILURE -> {
                fragment.eventQueue.error(GuestModeLogSupplier(1))
                if (useAltLayout) {
                    fragment.binding!!.altErrorView.visibility = View.VISIBLE
                    fragment.binding!!.altContentView.visibility = View.GONE
                } else {
                    fragment.binding!!.errorView.visibility = View.VISIBLE
                    fragment.binding!!.contentView.visibility = View.GONE
                }

                fragment.getMainActivity()?.showSnackbar(
                    StringResIds.unable_to_get_updated_user_profile,
                    status.message,
                    isError = true,
                )
                // Runs after the error UI is in place, so the caller's next step goes ahead even
                // though no profile was fetched.
                onComplete()
            }
        }
    }
}
