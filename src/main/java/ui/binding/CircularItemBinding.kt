package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of layout circulars_item that app.ui.list.DocumentAdapter keeps. */
class CircularItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val textViewDate: TextView,
    @JvmField val textViewTitle: TextView,
)
