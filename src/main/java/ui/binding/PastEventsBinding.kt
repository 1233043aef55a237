package ui.binding

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout

/** The views of layout past_events_fragment that app.callbacks2.PastEventsFragment keeps. */
class PastEventsBinding(
    val textViewNoEvents: TextView,
    val root: ConstraintLayout,
    val recyclerViewEvents: RecyclerView,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val recyclerViewPlaceholder: ShimmerFrameLayout,
)
