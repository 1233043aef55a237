package binding

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The views of CarparkAvailabilityFragment that it looks up when it inflates its layout.
 */
class CarparkAvailabilityBinding(
    val root: RelativeLayout,
    val fragmentContent: ConstraintLayout,
    val recyclerAvailableLots: RecyclerView,
    val recyclerViewPlaceholder: ShimmerFrameLayout,
    val textUpdatedTime: TextView
)
