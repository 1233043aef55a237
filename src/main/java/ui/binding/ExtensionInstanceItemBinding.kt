package ui.binding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.checkbox.MaterialCheckBox

/** The views of layout fm_ac_extension_instance_item that app.ui.list.ExtensionInstanceAdapter keeps. */
class ExtensionInstanceItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val checkBox: MaterialCheckBox,
    @JvmField val cancelledBy: TextView,
    @JvmField val date: TextView,
    @JvmField val reason: TextView,
    @JvmField val time: TextView,
)
