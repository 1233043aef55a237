package ui.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The views of layout fm_ac_extension_ahu_selection_fragment that elrerel.AhuSelectionFragment keeps. */
class AhuSelectionBinding(
    @JvmField val root: View,
    @JvmField val recyclerView: RecyclerView,
)
