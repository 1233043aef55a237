package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox

/** The views of layout fm_ac_extension_instance_item that app.ui.list.ExtensionInstanceAdapter keeps. */
class ExtensionInstanceItemBinding(
    val root: ConstraintLayout,
    val checkBox: MaterialCheckBox,
    val cancelledBy: TextView,
    val date: TextView,
    val reason: TextView,
    val time: TextView,
)
