package ui.binding

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/**
 * The views of BookingCancellationFragment that it looks up when it inflates its layout.
 */
class FragmentBookingCancellationBinding(
    val root: NestedScrollView,
    val buttonCancel: MaterialButton,
    val recyclerViewBookings: RecyclerView,
    val textInputEditReason: TextInputEditText,
    val textViewHeader: TextView
)
