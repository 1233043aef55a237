/*
 * Produces deferred log messages for several kinds of payload. Any kind above 4 instead runs the
 * booking-cancellation action: it logs the selection, opens a cancellation screen for the selected
 * instances and then resets the selection in both the fragment and its adapter.
 */
package app.lambdas

import androidx.fragment.app.Fragment
import androidx.paging.LoadType
import app.booking.ui.BookingCancellationFragment
import app.booking.ui.BookingInstanceListFragment
import app.ui4.Permissions
import bundles.BundleFactory
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class UiMessageSupplier(val payload: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "replenishVelteMexCodes: response = ${payload as Response<*>}"
        1 -> "getPagedBookingInstanceStream: flow = ${payload as Flow<*>}"
        2 -> "fragmentResultListener: key = ${payload as String}"
        3 -> "readCachedInitializationData: permissions = ${payload as Permissions}"
        4 -> "load: loadType = ${payload as LoadType}"
        else -> {
            val fragment = payload as BookingInstanceListFragment
            val adapterInstances = fragment.selectedBookings
            // Queues the kind 3 debug message, which reads selectedBookings. It is added before
            // the list is cleared.
            fragment.actionQueue.add(DebugMessageSupplier(fragment, 3))
            val activity = fragment.mainActivity
            if (activity != null) {
                val booking = fragment.booking
                // toList takes a copy of the selection. The fragment arguments must hold this copy
                // because the live list is cleared a few lines below.
                val instances = adapterInstances.toList()
                val cancellationFragment: Fragment = BookingCancellationFragment()
                cancellationFragment.arguments = BundleFactory.create(
                    "ARG_BOOKING" to booking,
                    "ARG_INSTANCES" to instances,
                    "ARG_CANCEL_ALL" to false,
                )
                // The cancellation screen is only shown when mainActivity is present. The
                // selection is cleared either way.
                activity.showFragment(cancellationFragment)
            }
            adapterInstances.clear()
            val adapter = fragment.bookingInstancesAdapter
            // The adapter tracks selected rows separately, so its positions are cleared too.
            // notifyDataSetChanged then redraws every row without its selected state.
            adapter.selectedPositions.clear()
            adapter.notifyDataSetChanged()
            Unit
        }
    }
}
