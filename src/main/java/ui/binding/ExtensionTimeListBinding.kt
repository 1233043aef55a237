package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of FmRecurringExtensionTimeFragment that it looks up when it inflates its layout.
 */
class ExtensionTimeListBinding(
    val root: ConstraintLayout,
    val recyclerView: RecyclerView,
    val textViewEmpty: TextView
)
