/*
 * Restores the history list after a failed load and shows the error to the user: it stops the
 * refresh spinner, shows the list and spacer, and hides the empty view and placeholder. A snackbar
 * carries the error's message.
 */
package elrerel

import android.view.View
import com.jalletia.one.common.error.ResourceException
import res.StringResIds

class ErrorDialogAction(private val fragment: ExtensionHistoryFragment, private val error: ResourceException) : Function0<Unit> {
    override fun invoke() {
        // Must run while the fragment's binding is set, or the !! throws.
        val binding = fragment.binding!!
        binding.rootRefreshLayout.isRefreshing = false
        binding.emptyFlow.visibility = View.GONE
        binding.spacer.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        binding.placeholder.visibility = View.GONE
        val mainActivity = fragment.getMainActivity()
        mainActivity?.showSnackbar(StringResIds.error_unknown, error.message, isError = true)
    }
}
