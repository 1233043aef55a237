/*
 * When the user pulls to refresh, clears the fragment's selected bookings and the adapter's
 * selected positions, then redraws the list so no item stays marked. After that it launches a new
 * instance collection in the fragment's lifecycleScope.
 */
package app.booking.ui

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch

class BookingRefreshListener(
    private val fragment: BookingInstanceListFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val fragmentRef = fragment
        fragmentRef.selectedBookings.clear()
        
        val adapterRef = fragmentRef.bookingInstancesAdapter
        adapterRef.selectedPositions.clear()
        // A full redraw is needed because the selection sets were cleared directly, with no
        // per-item change notices.
        adapterRef.notifyDataSetChanged()
        
        fragmentRef.lifecycleScope.launch {
            val collector = BookingInstancesCollector(fragmentRef)
            collector.collect()
        }
    }
}
