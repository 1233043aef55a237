package app.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoroutineClickListener(
    val host: NotificationDetailsFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each click runs the flow in the host's view lifecycle scope, on the UI thread.
        val coroutineScope: CoroutineScope = host.viewLifecycleOwner.lifecycleScope
        coroutineScope.launch(block = ResetBookingFlow(host))
    }
}
