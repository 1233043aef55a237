package ui.binding

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of FacilityDetailFragment that it looks up when it inflates its layout.
 */
class FacilityDetailBinding(
    val root: NestedScrollView,
    val buttonFloorPlan: Button,
    val imageViewImage: ImageView,
    val recyclerViewTimeslots: RecyclerView,
    val textViewCapacity: TextView,
    val textViewCategory: TextView,
    val textViewDate: TextView,
    val textViewDescription: TextView,
    val textViewEquipment: TextView,
    val textViewName: TextView
)
