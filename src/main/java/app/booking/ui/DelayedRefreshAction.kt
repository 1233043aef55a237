/*
 * Waits 500 ms and then calls observeBooking on the owning fragment; it must run inside a
 * coroutine.
 */
package app.booking.ui

import kotlinx.coroutines.delay

class DelayedRefreshAction(

    private val owner: BookingDetailsFragment,
) {

    suspend fun run() {
        delay(500)
        owner.observeBooking()
    }
}
