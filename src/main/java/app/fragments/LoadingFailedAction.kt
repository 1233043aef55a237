/*
 * Restores the notifications screen after a failed load: it stops the refresh spinner, hides the
 * progress bar and shows both the list and the empty view. When showError is true, it also shows
 * an error snackbar carrying the resource's message.
 */
package app.fragments

import android.view.View
import com.jalletia.common.model.Resource
import com.jalletia.one.R

class LoadingFailedAction(
    private val fragment: NotificationsFragment,
    private val showError: Boolean,
    private val resource: Resource<*>
) : () -> Unit {

    override fun invoke() {
        fragment.binding!!.swipeRefresh.isRefreshing = false
        fragment.binding!!.recyclerView.visibility = View.VISIBLE
        fragment.binding!!.progressBar.visibility = View.GONE
        fragment.binding!!.emptyView.visibility = View.VISIBLE

        if (showError) {
            fragment.getMainActivity()
                ?.showSnackbar(
                    R.string.error_unknown,
                    resource.message,
                    isError = true
                )
        }
    }
}
