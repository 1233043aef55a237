/*
 * Handles the states of a feedback submission for FeedbackFragment. Success hides loading, shows a
 * posted snackbar with the resource message and then runs the fragment's delayed action. Errors go
 * to the activity's handler with a dialog action.
 */
package app.settings

import androidx.lifecycle.lifecycleScope
import res.StringResIds
import app.cyneza.ui2.MainActivityNavigator
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import kotlinx.coroutines.launch

internal class ResourceStatusLambda(private val presenter: FeedbackFragment) :
    Function1<Resource<String>, Unit> {
    override fun invoke(resource: Resource<String>) {
        when (resource.status) {
            Status.SUCCESS -> {
                presenter.mainActivity?.hideLoading()
                // Throws here if the fragment's binding is already null, before the snackbar is
                // shown.
                val bind = presenter.binding!!
                presenter.mainActivity?.setTextVisible(false)
                presenter.mainActivity?.showSnackbar(
                    StringResIds.feedback_posted,
                    resource.message
                )
                // Launched in the fragment's lifecycleScope, so the delayed action is cancelled if
                // the fragment is destroyed first.
                presenter.lifecycleScope.launch { presenter.delayedActivityAction() }
            }

            Status.ERROR -> {
                presenter.mainActivity?.handleResourceError(resource, ResourceErrorDialogAction(presenter, resource))
            }

            Status.LOADING -> {
                presenter.mainActivity?.showLoading()
            }

            // Loading is hidden before the no-connection message.
            Status.CONNECTION_FAILURE -> {
                presenter.mainActivity?.hideLoading()
                presenter.mainActivity?.let { activity ->
                    MainActivityNavigator.navigate(activity)
                }
            }
        }
    }
}
