/*
 * Puts the booking list fragment into its error state when invoked. It stops the refresh spinner,
 * hides progress, list and create button, shows the free-text view and raises an error snackbar
 * with the exception's message.
 */
package app.booking.ui

import android.view.View
import res.StringResIds
import com.jalletia.one.common.error.ResourceException

class ErrorDisplayAction(
    private val fragment: BookingListFragment2,
    private val error: ResourceException
) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding!!
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progress.visibility = View.GONE
        binding.recyclerViewBookings.visibility = View.GONE
        binding.textViewFree.visibility = View.VISIBLE
        binding.buttonCreate.visibility = View.GONE
        fragment.getMainActivity()?.showSnackbar(StringResIds.error_unknown, error.message, isError = true)
    }
}
