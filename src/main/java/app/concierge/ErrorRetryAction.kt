package app.concierge

import android.view.View
import res.StringResIds
import com.jalletia.common.model.Resource

// Runs after a failed FM services load: shows the list again and reports the error message.
class ErrorRetryAction(
    val host: ConciergeServicesFragment,
    val resource: Resource<*>
) : () -> Unit {
    override fun invoke() {
        // Same visibility as the connection-failure path; resource.message goes with the generic
        // unknown-error text.
        host.binding!!.let { binding ->
            binding.servicesList.visibility = View.VISIBLE
            binding.loadingView.visibility = View.GONE
            host.getMainActivity()?.showSnackbar(StringResIds.error_unknown, resource.message, isError = true)
        }
    }
}
