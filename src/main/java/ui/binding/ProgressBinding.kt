package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout

/** The views of layout event_list_fragment that app.callbacks2.EventListFragment keeps. */
class ProgressBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val shimmer: ShimmerFrameLayout,
    @JvmField val tabs: TabLayout,
    @JvmField val noConnection: TextView,
    @JvmField val noEvents: TextView,
    @JvmField val pager: ViewPager2,
)
