package ui.binding

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/** The views of layout event_cancellation_fragment that app.callbacks2.EventCancellationFragment keeps. */
class EventEditBinding(
    @JvmField val root: NestedScrollView,
    @JvmField val buttonCancel: MaterialButton,
    @JvmField val recyclerViewEvents: RecyclerView,
    @JvmField val textInputEditReason: TextInputEditText,
    @JvmField val textViewHeader: TextView,
) {
    /** The reason field under the name CancelEventClickListener reads. */
    val reasonInput: TextInputEditText get() = textInputEditReason
}
