/*
 * Error lambda for BookingInstanceListFragment. It stops the spinner, shows the list rather than
 * the empty text or placeholder, and shows an error snackbar with the exception's message. It
 * needs a live view binding, and it skips the snackbar when there is no main activity.
 */
package app.booking.ui

import android.view.View
import com.jalletia.one.common.error.ResourceException
import resources.R

class ShowErrorAction(
    private val fragment: BookingInstanceListFragment,
    private val error: ResourceException
) : () -> Unit {
    override fun invoke() {
        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
        fragment.binding!!.textViewFree.visibility = View.GONE
        fragment.binding!!.recyclerViewBookings.visibility = View.VISIBLE
        fragment.binding!!.recyclerViewPlaceholder.visibility = View.GONE
        fragment.getMainActivity()?.run {
            showSnackbar(R.string.error_unknown, error.message, isError = true)
        }
    }
}
