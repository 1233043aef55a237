package ui.binding

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/**
 * The views of CancellationFragment that it looks up when it inflates its layout.
 */
class CancellationBinding(
    val root: NestedScrollView,
    val buttonTerminate: MaterialButton,
    val recyclerViewExtensions: RecyclerView,
    val textInputEditReason: TextInputEditText
)
