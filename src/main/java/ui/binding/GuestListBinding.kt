package ui.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The views of GuestListFragment that it looks up when it inflates its layout.
 */
class GuestListBinding(
    val root: ConstraintLayout,
    val recyclerViewGuests: RecyclerView,
    val recyclerViewPlaceholder: ShimmerFrameLayout
)
