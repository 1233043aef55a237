package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The views of BookingInstanceListFragment that it looks up when it inflates its layout.
 */
class BookingInstancesLayoutBinding(
    val textViewFree: TextView,
    val root: ConstraintLayout,
    val recyclerViewBookings: RecyclerView,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val recyclerViewPlaceholder: ShimmerFrameLayout
)
