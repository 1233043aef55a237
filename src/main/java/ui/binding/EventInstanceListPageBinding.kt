package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout

/** The views of layout event_instance_list_page_fragment that app.callbacks2.EventInstanceListFragment2 keeps. */
class EventInstanceListPageBinding(
    @JvmField val textViewFree: TextView,
    @JvmField val root: ConstraintLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val placeholder: ShimmerFrameLayout,
)
