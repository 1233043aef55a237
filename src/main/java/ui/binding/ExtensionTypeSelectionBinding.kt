package ui.binding

import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton

/** The views of layout fm_ac_extension_type_selection_fragment that app.dialogs.ExtensionTypeSelectionFragment keeps. */
class ExtensionTypeSelectionBinding(
    @JvmField val buttonClose: MaterialButton,
    @JvmField val buttonAdHoc: Button,
    @JvmField val buttonRecurring: Button,
    @JvmField val root: CoordinatorLayout,
)
