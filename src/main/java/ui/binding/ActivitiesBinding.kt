package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton

/**
 * The views of PerksFragment that it looks up when it inflates its layout.
 */
class ActivitiesBinding(
    val root: ConstraintLayout,
    val buttonSwitchView: MaterialButton,
    val placeholder: ShimmerFrameLayout,
    val recyclerView: RecyclerView,
    val swipeRefresh: SwipeRefreshLayout,
    val emptyText: TextView
) {
    // The names PerksFragment and its collectors read the same views under.
    val recyclerViewPromos: RecyclerView get() = recyclerView
    val recyclerViewPlaceholder: ShimmerFrameLayout get() = placeholder
    val swipeRefreshLayout: SwipeRefreshLayout get() = swipeRefresh
    val progressBar: ShimmerFrameLayout get() = placeholder
}
