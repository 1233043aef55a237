package app.fragments

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoroutineClickListener(
    val host: NotificationDetailsFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each click builds a fresh Main-dispatcher scope, so the flow runs on the UI thread.
        val coroutineScope = CoroutineScope(Dispatchers.Main)
        coroutineScope.launch(block = ResetBookingFlow(host))
    }
}
