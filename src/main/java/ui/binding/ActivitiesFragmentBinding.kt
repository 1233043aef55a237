package ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

/**
 * The views of ActivitiesFragment that it looks up when it inflates its layout.
 */
class ActivitiesFragmentBinding(
    val root: NestedScrollView,
    val buttonLogin: MaterialButton,
    val imageViewAvatarGuest: ImageView,
    val imageViewNotifications: ImageView,
    val layoutGuest: ConstraintLayout,
    val layoutTenant: ConstraintLayout,
    val pagePlaceholder: ShimmerFrameLayout,
    val tabActivities: TabLayout,
    val textViewAccount: TextView,
    val textViewBuilding: TextView,
    val textViewHeader: TextView,
    val viewPagerActivities: ViewPager2
)
