/*
 * Maps each Status of a submission Resource to what the activity shows. On success it also
 * disables Submit and launches DelayedActivityCoroutine on the fragment's lifecycleScope. The
 * activity may be null, and then every activity call is skipped.
 */
package app.concierge

import androidx.lifecycle.lifecycleScope
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.view.activity.MainActivity
import kotlinx.coroutines.launch
import res.StringResIds

/**
 * Handles the states of a feedback submission (signed in or not): on success Submit is disabled,
 * "Feedback posted" is shown and the screen closes two seconds later.
 */
class FeedbackStatusHandler(
    private val owner: GeneralFeedbackFragment,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Throws ClassCastException if the observed value is not a Resource.
        val resource = p1 as Resource<*>
        val activity = owner.getMainActivity()
        when (resource.status) {
            Status.LOADING -> activity?.showLoading()
            Status.SUCCESS -> {
                activity?.hideLoading()
                owner.binding?.submitButton?.isEnabled = false
                activity?.showSnackbar(StringResIds.feedback_posted, resource.message)
                owner.lifecycleScope.launch { DelayedActivityCoroutine(owner).invoke(this) }
            }
            Status.ERROR -> {
                (activity as? MainActivity)?.handleResourceError(resource) {
                    activity.hideLoading()
                    activity.showSnackbar(StringResIds.error_unknown, resource.message, isError = true)
                } ?: activity?.apply {
                    hideLoading()
                    showSnackbar(StringResIds.error_unknown, resource.message, isError = true)
                }
            }
            Status.CONNECTION_FAILURE -> {
                activity?.hideLoading()
                activity?.showNoConnectionSnackbar {}
            }
        }
    }
}
