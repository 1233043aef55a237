package ui.binding

import android.view.View
import android.widget.TextView
import app.di.ViewIds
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
) {
    /*
     * The names BookingAccessObserver and ConnectionStateAction use: the empty-list text, the
     * status tabs, the bookings pager, the no-connection text, and the layout's book button.
     */
    val textView: TextView get() = textViewNoBookings
    val sectionFilters: TabLayout get() = tabBookings
    val recyclerViewBookings: ViewPager2 get() = viewPagerBookings
    val noConnectionView: TextView get() = textViewNoConnection
    val buttonBook: View get() = root.findViewById(ViewIds.buttonBook)
}
