package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

/**
 * The views of BookingListFragment3 that it looks up when it inflates its layout.
 */
class BookingListBinding(
    val root: ConstraintLayout,
    val buttonCheckIn: MaterialButton,
    val pagePlaceholder: ShimmerFrameLayout,
    val tabBookings: TabLayout,
    val textViewNoBookings: TextView,
    val textViewNoConnection: TextView,
    val viewPagerBookings: ViewPager2
)
