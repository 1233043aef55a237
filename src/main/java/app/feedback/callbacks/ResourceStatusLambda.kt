/*
 * Observes Resource results by branch. Branch 0 maps each status of a handyman submission onto the
 * loader, the snackbars and the closing of the form. Any other branch hands the Resource to
 * PromoRedemptionFragment.handleRedemptionResult.
 */
package app.feedback.callbacks

import androidx.lifecycle.lifecycleScope
import res.StringResIds
import app.obtavo.ui.PromoRedemptionFragment
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.fragment.BaseFragment
import kotlinx.coroutines.launch

class ResourceStatusLambda(val fragment: BaseFragment, val branch: Int) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        return when (branch) {
            0 -> {
                val c = fragment as HandymanFragment
                val r = p as Resource<*>
                when (r.status) {
                    Status.LOADING -> {
                        c.getMainActivity()?.showLoading()
                    }
                    Status.SUCCESS -> {
                        c.getMainActivity()?.hideLoading()
                        // The submit button stays disabled for the two-second wait before
                        // DelayedCheckInCoroutine pops the back stack.
                        c.binding?.submitButton?.isEnabled = false
                        c.getMainActivity()?.showSnackbar(StringResIds.thank_you_for_your_submission, r.message)
                        // The view lifecycle scope cancels the wait if the view is destroyed
                        // first.
                        c.viewLifecycleOwner.lifecycleScope.launch { DelayedCheckInCoroutine(c) }
                    }
                    // If the left side is null, as it is when the activity is not a MainActivity,
                    // the ?: fallback runs the same ErrorDialogLambda branch directly.
                    Status.ERROR -> {
                        (c.getMainActivity() as? MainActivity)?.handleResourceError(r) { ErrorDialogLambda(0, c, r).invoke() }
                            ?: ErrorDialogLambda(0, c, r).invoke()
                    }
                    Status.CONNECTION_FAILURE -> {
                        c.getMainActivity()?.hideLoading()
                        c.getMainActivity()?.showNoConnectionSnackbar {}
                    }
                }
                Unit
            }
            else -> {
                val r = p as Resource<*>
                (fragment as PromoRedemptionFragment).handleRedemptionResult(r)
                Unit
            }
        }
    }
}
