package app.callbacks2

import com.google.android.material.textfield.TextInputEditText
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Runs one of several deferred actions; [kind] selects which one and
 * [first] and [second] carry the captured values.
 */
@OptIn(InternalSerializationApi::class)
class ActionRunner(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    /**
     * Each kind casts first and second to fixed types, so a mismatched pair throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> run {
            val fragment = first as EventEditorFragment
            // A null input throws here, before the picker opens.
            val input = (second as TextInputEditText?)!!
            fragment.showTimePicker(input, true, TextEditSetter(input))
            Unit }
        // The captured callback receives the captured status, which may be null.
        1 -> @Suppress("UNCHECKED_CAST") ((first as (EbStaffStatus?) -> Unit)(second as EbStaffStatus?))
        // An object's descriptor: first is its serial name, second sets up the builder.
        else -> @Suppress("UNCHECKED_CAST") buildSerialDescriptor(first as String, StructureKind.OBJECT, builder = second as ClassSerialDescriptorBuilder.() -> Unit)
    }
}
