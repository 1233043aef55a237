/*
 * Waits 500 ms, then starts BookingDetailsPollJob in the fragment's lifecycleScope; load returns
 * right after launching it.
 */
package app.booking.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedBookingLoadJob(private val fragment: BookingDetailsFragment) {
    suspend fun load() {
        delay(500)
        fragment.lifecycleScope.launch { BookingDetailsPollJob(fragment).poll() }
    }
}
