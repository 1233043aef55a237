/*
 * Turns the status of the read-all result into changes on the notifications screen. Loading shows
 * the refresh spinner. Success marks each unread item in the adapter's current snapshot as
 * acknowledged, redraws from the first changed row, stops the spinner and hides the activity text.
 * Errors go to the activity's handler with a LoadingFailedAction that shows no snackbar, and
 * connection failure just shows the content.
 */
package app.fragments

import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import app.ui.list.NotificationsAdapter

class ResourceStatusObserver(private val fragment: NotificationsFragment) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> fragment.binding!!.swipeRefreshLayout.isRefreshing = true

            Status.SUCCESS -> {
                val adapter =
                    fragment.binding!!.recyclerView.adapter as NotificationsAdapter
                val notifications = adapter.snapshot().items
                // Mark every unread notification as read and refresh from the first changed row on
                notifications
                    .mapIndexed { index, notification -> index to notification }
                    .filter { notification -> !notification.second.isAcknowledged }
                    .map { (pos, notification) ->
                        pos
                            .also { notification.isAcknowledged = true }
                    }
                    .takeIf { positions -> positions.isNotEmpty() }
                    ?.run {
                        // With 10 items and unread ones at 3 and 7, rows 3 to 9 are redrawn (start
                        // 3, count 10 - 3 = 7).
                        adapter.notifyItemRangeChanged(
                            get(0),
                            notifications.size - get(0)
                        )
                    }
                fragment.binding!!.swipeRefreshLayout.isRefreshing = false
                fragment.getMainActivity()?.setTextVisible(false)
            }

            Status.ERROR ->
                fragment.getMainActivity()?.handleResourceError(
                    resource,
                    LoadingFailedAction(fragment, false, resource)
                )

            Status.CONNECTION_FAILURE -> fragment.showContent()
        }
    }
}
