/*
 * Click handler that opens the event editor in update mode for the event it was built with,
 * passing the event and its recurrence type as arguments through the hosting activity's
 * navigation.
 */
package app.callbacks2

import android.view.View
import androidx.core.os.bundleOf
import com.jalletia.one.event.model.EventDetailsResponse
import com.jalletia.one.view.utils.EventEditorMode

class EditEventClickListener(
    val fragment: EventDetailsFragment,
    val event: EventDetailsResponse
) : View.OnClickListener {
    override fun onClick(v: View) {
        // When mainActivity is null the click does nothing.
        fragment.mainActivity?.let { activity ->
            val editorFragment = EventEditorFragment()
            editorFragment.arguments = bundleOf(
                "ARG_EDITOR_MODE" to EventEditorMode.UPDATE_EVENT,
                "ARG_RECURRENCE_TYPE" to event.recurrenceType,
                "ARG_EVENT_DETAILS" to event
            )
            activity.navigateTo(editorFragment)
        }
    }
}
