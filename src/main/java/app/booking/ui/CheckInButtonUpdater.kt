/*
 * Refreshes a booking's check-in button on each tick, but only while the fragment is resumed. If
 * the upcoming instance is checked in, the button is hidden. Otherwise it is shown and is enabled
 * only when the start is under ten minutes away. Whenever the button ends up hidden or enabled,
 * the fragment's resumeJob is cancelled and cleared.
 */
package app.booking.ui

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.Lifecycle.State.RESUMED
import com.jalletia.one.facility.model.BookingDetailsResponse
import java.util.Date

class CheckInButtonUpdater(
    private val viewModel: BookingDetailsFragment,
    private val response: BookingDetailsResponse,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(tick: Unit) {
        // This guard keeps binding!! below from running when the fragment is not at least resumed.
        if (!viewModel.lifecycle.currentState.isAtLeast(RESUMED)) {
            return
        }

        with(viewModel.binding!!) {
            val current = response.upcomingBookingInstance
            if (current?.checkedIn == true) {
                nextButton.visibility = GONE
                viewModel.resumeJob?.cancel()
                viewModel.resumeJob = null
            }
            else {
                nextButton.visibility = VISIBLE
                val startTime = current?.startDateTime
                    ?.time ?: 0L
                val diff = startTime - Date().time
                // Integer division truncates toward zero. For example, 570,000 ms gives 9
                // (enabled), and 1,500,000 ms gives 25 (disabled).
                val duration = diff / 1_000 / 60
                // Check-in opens less than 10 minutes before the start
                nextButton.isEnabled = duration < 10
                if (nextButton.isEnabled) {
                    viewModel.resumeJob?.cancel()
                    viewModel.resumeJob = null
                }
            }
        }
    }
}
