package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The views of ElreRelInstanceListFragment that it looks up when it inflates its layout.
 */
class ExtensionInstanceListBinding(
    val textFree: TextView,
    val root: ConstraintLayout,
    val recyclerView: RecyclerView,
    val refreshLayout: SwipeRefreshLayout,
    val placeholder: ShimmerFrameLayout
)
