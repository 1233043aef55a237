package ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.jalletia.one.R

/** The views of layout event_list_fragment that app.callbacks2.EventListFragment keeps. */
class ProgressBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val shimmer: ShimmerFrameLayout,
    @JvmField val tabs: TabLayout,
    @JvmField val noConnection: TextView,
    @JvmField val noEvents: TextView,
    @JvmField val pager: ViewPager2,
) {
    /**
     * The views PermissionStatusObserver shows or hides by the invite permission: the no-permission
     * text and the create button of the layout, and the event list (the pager).
     */
    val noPermissionView: View get() = root.findViewById(R.id.textViewNoPermission)
    val eventListView: View get() = pager
    val createEventView: View get() = root.findViewById(R.id.buttonCreate)
}
