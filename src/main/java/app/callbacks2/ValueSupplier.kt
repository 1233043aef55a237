/*
 * Builds a log message only when invoked, chosen by kind from one captured value: editor
 * recurrence type, landlord id, or picked Intent action.
 */
package app.callbacks2

import android.content.Intent

class ValueSupplier(private val id: Any?, private val kind: Int) : Function0<Any?> {
    override fun invoke() =
        when (kind) {
            0 -> "onCreate: recurrenceType = ${(id as EventEditorFragment).recurrenceType}"
            1 -> "getQuestionnaire: landlordId = ${id as Long?}"
            else -> "ImagePicker.parseResult: action = ${(id as Intent?)?.action}"
        }
}
