package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * The views of ElreRelListFragment that it looks up when it inflates its layout.
 */
class ExtensionListBinding(
    val root: ConstraintLayout,
    val tabLayout: TabLayout,
    val textViewNoPermission: TextView,
    val viewPagerExtensions: ViewPager2
)
