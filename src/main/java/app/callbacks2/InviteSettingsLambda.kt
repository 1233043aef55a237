/*
 * Opens the editor's time picker for one input field, attaching a TimeInputWatcher built from that
 * field, the editor binding and the invite settings.
 */
package app.callbacks2

import com.google.android.material.textfield.TextInputEditText
import com.jalletia.one.facility.model.InviteSettingInfo
import ui.binding.EventEditorBinding

class InviteSettingsLambda(
    val fragment: EventEditorFragment,
    val editText: TextInputEditText?,
    val binding: EventEditorBinding,
    val settings: InviteSettingInfo,
) : () -> Unit {
    override fun invoke() {
        val input = editText!!
        val watcher = TimeInputWatcher(input, binding, settings)
        fragment.showTimePicker(input, false, watcher)
    }
}
