/*
 * Waits 500 ms, then asks the host to reload bookings.
 */
package app.booking.ui

class DelayedRefreshTask(private val host: BookingListFragment2) {

    suspend fun run() {
        kotlinx.coroutines.delay(500)
        host.reloadBookings()
    }

}
