package ui.binding

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText

/**
 * The views of RecurringExtensionTimeFragment that it looks up when it inflates its layout.
 */
class ElreRelDetailBinding(
    val root: NestedScrollView,
    val textInputEditDay: TextInputEditText,
    val textInputEditEndTime: TextInputEditText,
    val textInputEditStartTime: TextInputEditText,
    val textViewTimeOverlap: TextView
)
