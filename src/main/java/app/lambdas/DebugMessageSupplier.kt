/*
 * Builds a debug log line on demand from a payload, with kind choosing which cast and text apply.
 * The string is only built when invoke runs, not when the object is created.
 */
package app.lambdas

import android.content.Context
import app.booking.ui.BookingInstanceListFragment
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.config.model.InitializationResponse
import report.ReportPostFragment

class DebugMessageSupplier(val payload: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "init: appContext = ${payload as Context}"
        1 -> "saveInitializationData: initData = ${payload as InitializationResponse}"
        // Kind 2 logs the fragment's postDetails rather than the fragment itself.
        2 -> "onCreate: postDetails = ${(payload as ReportPostFragment).postDetails}"
        else -> {
            // Any kind other than 0, 1 or 2 lands here and expects a BookingInstanceListFragment.
            // A payload of another type throws ClassCastException.
            val adapterInstances = (payload as BookingInstanceListFragment).selectedBookings
            "cancelBookings: selectedInstances (${adapterInstances.size}) = $adapterInstances"
        }
    }
}
