/*
 * Routes one callback value by kind, casting target and value to the types that kind expects, so a
 * mismatch throws ClassCastException. Kind 0 logs a scan and passes any content to a
 * QrCodeHandler. Kind 1 tracks a submission Resource through loading, success, error and
 * connection failure. Every other kind forwards to PromoRedemptionFragment.handleRedemptionResult.
 */
package activities

import res.StringResIds
import app.feedback.callbacks.DelayedCheckInCoroutine
import app.feedback.callbacks.HandymanFragment
import app.feedback.callbacks.ResourceErrorLambda
import app.obtavo.ui.PromoRedemptionFragment
import app.cyneza.ui2.MainActivityNavigator
import androidx.lifecycle.lifecycleScope
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.LoginDataLogMessage
import com.jalletia.one.view.fragment.BaseFragment
import com.jalletia.one.viewxt.ScanResult2
import com.jalletia.one.viewxt.onContent
import kotlinx.coroutines.launch

/**
 * Dispatcher for various fragment result handlers.
 * Routes results to appropriate methods based on fragment type and mode.
 *
 * - Mode 0: scan results (receives the scanned result or null)
 * - Mode 1: Resource handlers (receives Resource<T> wrapper)
 * - Other modes: receives Resource<T>, delegates to handleRedemptionResult
 */
class ResultDispatcher(
    private val target: BaseFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as ActivitiesFragment
                val scanResult = value as ScanResult2?
                fragment.logger.debug(LoginDataLogMessage(scanResult, 1))
                // A null scan result is still logged above, then goes no further.
                if (scanResult != null) {
                    scanResult.onContent(QrCodeHandler(fragment))
                }
            }
            1 -> {
                val fragment = target as HandymanFragment
                val result = value as Resource<*>
                when (result.status) {
                    Status.LOADING -> {
                        // The show and hide calls in this branch all pass the same argument 3,
                        // which pairs the loading display with its removal.
                        fragment.mainActivity?.showLoading(3)
                    }
                    Status.SUCCESS -> {
                        fragment.mainActivity?.hideLoading(3)
                        // After success the submit button is disabled before the thank-you
                        // snackbar, which carries the resource's message.
                        fragment.binding!!.submitButton.isEnabled = false
                        fragment.mainActivity?.showSnackbar(
                            StringResIds.thank_you_for_your_submission,
                            result.message
                        )
                        // The delayed check-in runs in the fragment's lifecycle scope, so it is
                        // cancelled with that lifecycle.
                        fragment.lifecycleScope.launch { DelayedCheckInCoroutine(fragment) }
                    }
                    Status.ERROR -> {
                        // The loading indicator is not hidden in this branch; only success and
                        // connection failure call hideLoading here.
                        fragment.mainActivity?.handleResourceError(result, ResourceErrorLambda(fragment, result))
                    }
                    Status.CONNECTION_FAILURE -> {
                        fragment.mainActivity?.hideLoading(3)
                        fragment.mainActivity?.let { MainActivityNavigator.showConnectionFailure(it) }
                    }
                }
            }
            else -> {
                (target as PromoRedemptionFragment).handleRedemptionResult(value as Resource<*>)
            }
        }
    }
}
