package databinding

import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView

/** The views of guest_details_fragment that GuestDetailsFragment binds (a view binding). */
class GuestDetailsFragmentBinding(
    @JvmField val root: NestedScrollView,
    @JvmField val buttonRemoveGuest: Button,
    @JvmField val textViewEmail: TextView,
    @JvmField val textViewFullName: TextView,
)
