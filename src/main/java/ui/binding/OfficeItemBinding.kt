package ui.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of layout office_selection_item that app.ui.list.OfficeSelectionAdapter keeps. */
class OfficeItemBinding(
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val imageViewCheck: ImageView,
    @JvmField val textViewAddress: TextView,
    @JvmField val textViewBuildingName: TextView,
    @JvmField val textViewOfficeName: TextView,
)
