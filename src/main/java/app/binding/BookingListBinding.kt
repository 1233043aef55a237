package app.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * The views of BookingListFragment that it looks up when it inflates its layout.
 */
class BookingListBinding(
    val root: ConstraintLayout,
    val tabBookings: TabLayout,
    val viewPagerBookings: ViewPager2
)
