package app.callbacks2

import android.view.View
import bundles.Bundles
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.view.utils.EventEditorMode

class EditEventClickListener(
    val fragment: EventDetailsFragment2,
    val event: EventDetailsResponse
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Nothing happens without a main activity; otherwise the editor opens in update mode with
        // this event's recurrence type and details.
        fragment.mainActivity?.let { activity ->
            val editorFragment = EventEditorFragment()
            editorFragment.arguments = Bundles.bundleOf(
                "ARG_EDITOR_MODE" to EventEditorMode.UPDATE_EVENT,
                "ARG_RECURRENCE_TYPE" to event.recurrenceType,
                "ARG_EVENT_DETAILS" to event
            )
            activity.startFragment(editorFragment)
        }
    }
}
