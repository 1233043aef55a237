/*
 * Maps each Resource emitted by a cancel request onto the fragment's main activity. LOADING shows
 * loading. SUCCESS hides it, calls matchesFragment with null and shows the cancelled snackbar.
 * ERROR goes to handleResourceError with a CalnoLorSubmitAction as the fallback.
 * CONNECTION_FAILURE hides loading and reports the connection failure.
 */
package app.obtavo.concierge

import res.StringResIds
import extensions.showConnectionFailure as finishTransaction
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorSubmitAction

class CancelLoanResultHandler(
    private val fragment: LoanRequestFragment
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> {
                // Each step goes through getMainActivity()?., so it is skipped while no main
                // activity is reachable.
                fragment.getMainActivity()?.showLoading()
            }

            Status.SUCCESS -> {
                fragment.getMainActivity()?.hideLoading()
                fragment.getMainActivity()?.matchesFragment(null)
                fragment.getMainActivity()?.showSnackbar(message = StringResIds.item_request_cancelled)
            }

            // This branch does not call hideLoading itself; CONNECTION_FAILURE does.
            Status.ERROR -> fragment.getMainActivity()?.handleResourceError(
                resource = resource,
                otherError =
                    CalnoLorSubmitAction(
                        fragment,
                        resource,
                        1
                    )
            )

            Status.CONNECTION_FAILURE -> {
                fragment.getMainActivity()?.hideLoading()
                // finishTransaction is the import alias for the showConnectionFailure extension.
                fragment.getMainActivity()?.finishTransaction()
            }
        }
    }
}
