package ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The views of layout facility_selection_fragment that FacilitySelectionFragment keeps: the
 * facility list, its shimmer placeholder (the loading view) and the chosen time-slot text.
 */
class ProgressBinding2(
    val root: ConstraintLayout,
    val recyclerViewFacilities: RecyclerView,
    val recyclerViewPlaceholder: ShimmerFrameLayout,
    val timeSlotText: TextView,
) {
    /** The shimmer placeholder, shown while the facilities load. */
    val loadingView: View get() = recyclerViewPlaceholder
}
