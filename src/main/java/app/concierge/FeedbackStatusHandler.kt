package app.concierge

import androidx.lifecycle.lifecycleScope
import res.StringResIds
import app.cyneza.ui2.navigateToOffline
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import kotlinx.coroutines.launch

/**
 * Handles submission states for logged-in feedback. It matches ResourceStatusHandler2 case 0
 * except for the coroutine launched on success.
 */
class FeedbackStatusHandler(
    private val owner: GeneralFeedbackFragment,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val resource = p1 as Resource<*>
        when (resource.status) {
            Status.LOADING -> owner.getMainActivity()?.showLoading()
            Status.SUCCESS -> {
                owner.getMainActivity()?.hideLoading()
                // binding is dereferenced with !!, so the view must still exist on success.
                owner.binding!!.submitButton.isEnabled = false
                owner.getMainActivity()?.showSnackbar(message = resource.message, messageHeading = StringResIds.feedback_posted)
                // Tied to lifecycleScope, so a destroyed fragment cancels it before the delay
                // ends.
                owner.lifecycleScope.launch(block = DelayedActivityCoroutine(owner))
            }

            Status.ERROR -> owner.getMainActivity()?.showError(resource, FeedbackErrorRetry(owner, resource))
            Status.CONNECTION_FAILURE -> {
                owner.getMainActivity()?.hideLoading()
                owner.getMainActivity()?.navigateToOffline()
            }
        }
    }
}
