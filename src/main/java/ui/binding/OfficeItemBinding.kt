package ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of layout office_selection_item that app.ui.list.OfficeSelectionAdapter keeps. */
class OfficeItemBinding(
    val rootLayout: ConstraintLayout,
    val imageViewCheck: ImageView,
    val textViewAddress: TextView,
    val textViewBuildingName: TextView,
    val textViewOfficeName: TextView,
)
