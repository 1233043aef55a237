package ui.binding

import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton

/**
 * The views of EventTypeSelectionFragment that it looks up when it inflates its layout.
 */
class EventTypeSelectionBinding(
    val buttonOneTime: Button,
    val buttonRecurring: Button,
    val root: CoordinatorLayout,
    val buttonClose: MaterialButton
)
