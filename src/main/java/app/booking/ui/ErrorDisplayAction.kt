package app.booking.ui

import android.view.View
import res.StringResIds
import com.jalletia.one.common.error.ResourceException

class ErrorDisplayAction(
    private val fragment: BookingListItemFragment,
    private val error: ResourceException
) : () -> Unit {
    override fun invoke() {
        // A null binding throws here, so this must only run while the fragment's view exists.
        val binding = fragment.binding!!
        binding.refreshLayout.isRefreshing = false
        binding.loadingView.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        // Failure leaves the empty view showing and the error view hidden; the error itself is
        // reported only through the snackbar.
        binding.emptyView.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
        fragment.getMainActivity()?.showSnackbar(StringResIds.error_unknown, error.message, isError = true)
    }
}
