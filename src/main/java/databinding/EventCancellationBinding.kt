package databinding

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/** The views of layout community_event_cancellation_fragment that its EventCancellationFragment keeps. */
class EventCancellationBinding(
    @JvmField val root: NestedScrollView,
    @JvmField val buttonConfirm: MaterialButton,
    @JvmField val recyclerViewEventSlots: RecyclerView,
)
