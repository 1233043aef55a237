package ui.binding

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout

/** The views of layout past_events_fragment that app.callbacks2.PastEventsFragment keeps. */
class PastEventsBinding(
    @JvmField val textViewNoEvents: TextView,
    @JvmField val root: ConstraintLayout,
    @JvmField val recyclerViewEvents: RecyclerView,
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout,
    @JvmField val recyclerViewPlaceholder: ShimmerFrameLayout,
) {
    /** The same views under the names the paging and error handlers use. */
    val swipeRefresh: SwipeRefreshLayout get() = swipeRefreshLayout
    val emptyState: TextView get() = textViewNoEvents
    val recyclerView: RecyclerView get() = recyclerViewEvents
    val progressBar: ShimmerFrameLayout get() = recyclerViewPlaceholder
}
