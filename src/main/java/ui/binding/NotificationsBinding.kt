package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The views of NotificationsFragment that it looks up when it inflates its layout.
 */
class NotificationsBinding(
    val textViewEmpty: TextView,
    val root: ConstraintLayout,
    val recyclerView: RecyclerView,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val placeholder: ShimmerFrameLayout
) {
    // The names the list's load-state handlers read the same views under.
    val swipeRefresh: SwipeRefreshLayout get() = swipeRefreshLayout
    val progressBar: ShimmerFrameLayout get() = placeholder
    val loadingView: ShimmerFrameLayout get() = placeholder
    val emptyView: TextView get() = textViewEmpty
}
