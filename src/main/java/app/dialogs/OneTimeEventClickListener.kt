/*
 * Click listener whose behaviour depends on kind. With kind 0 the target is the event type sheet;
 * it dismisses the sheet and opens an event editor to create a one-time event with no existing
 * details. With any other kind the target is a FormBindings, and each click toggles its one-time
 * checkbox.
 */
package app.dialogs

import bundles.BundleFactory
import app.callbacks2.EventEditorFragment
import com.jalletia.one.event.constants.RecurrenceType
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.utils.EventEditorMode
import ui.binding.FormBindings

class OneTimeEventClickListener(
    val target: Any,
    val kind: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                // The cast throws if kind 0 is paired with a target that is not an
                // EventTypeSelectionFragment.
                val fragment = target as EventTypeSelectionFragment
                // The sheet is dismissed first. If its activity is not a MainActivity, the sheet
                // still closes but no editor is opened.
                fragment.dismiss()
                (fragment.activity as? MainActivity)?.let { mainActivity ->
                    val eventFragment = EventEditorFragment().apply {
                        arguments = BundleFactory.bundleOf(
                            "ARG_EDITOR_MODE" to EventEditorMode.CREATE_NEW_EVENT,
                            "ARG_RECURRENCE_TYPE" to RecurrenceType.ONE_TIME,
                            "ARG_EVENT_DETAILS" to null
                        )
                    }
                    mainActivity.navigateTo(eventFragment)
                }
            }

            else -> {
                // Any kind other than 0 casts the target to FormBindings, which throws for a
                // target of another type.
                val checkBox = (target as FormBindings).oneTimeCheckBox
                checkBox.isChecked = !checkBox.isChecked
            }
        }
    }
}
