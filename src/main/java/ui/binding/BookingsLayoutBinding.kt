package ui.binding

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The views of BookingListFragment2 that it looks up when it inflates its layout.
 */
class BookingsLayoutBinding(
    val root: ConstraintLayout,
    val buttonCreate: Button,
    val recyclerViewBookings: RecyclerView,
    val recyclerViewPlaceholder: ShimmerFrameLayout,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val textViewFree: TextView
) {
    /** The loading indicator: the list's placeholder. */
    val progress: ShimmerFrameLayout get() = recyclerViewPlaceholder
}
