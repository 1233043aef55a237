/*
 * When connected, refreshes the config and observes it with a BookingAccessObserver, then hides
 * the no-connection view; when offline, shows that view instead.
 */
package app.booking.ui

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ConnectionStateAction(
    private val isConnected: Boolean,
    private val fragment: BookingListFragment3
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isConnected) {
            val configLiveData = fragment.configViewModel.refreshConfig()
            val observer = BookingAccessObserver(fragment)
            // Observation is bound to the current view lifecycle, so it stops when the view is
            // destroyed, and it is skipped when there is no view.
            fragment.viewLifecycleOwnerLiveData.value?.let { owner ->
                configLiveData.observe(owner, observer)
            }
            fragment.binding!!.noConnectionView.visibility = View.GONE
        } else {
            fragment.showNoConnection()
        }
    }
}
