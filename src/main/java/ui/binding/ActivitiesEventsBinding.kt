package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton

/**
 * The views of ActivitiesEventsFragment (activities_events_fragment) that it looks up when it
 * inflates its layout.
 */
class ActivitiesEventsBinding(
    val root: ConstraintLayout,
    val createButton: MaterialButton,
    val switchViewButton: MaterialButton,
    val recyclerView: RecyclerView,
    val placeholder: ShimmerFrameLayout,
    val refreshLayout: SwipeRefreshLayout,
    val emptyText: TextView,
) {
    // The names the list's state handlers read the same views under.
    val swipeRefreshLayout: SwipeRefreshLayout get() = refreshLayout
    val progressBar: ShimmerFrameLayout get() = placeholder
}
