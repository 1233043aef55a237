package app.calnolor

import androidx.compose.runtime.MutableState
import com.google.android.material.textfield.TextInputEditText
import com.jalletia.one.obtavo.model.CalnoLorInfo2

// Kind 0 stores the entered plate number (upper-cased, or null when blank) in the parking info state;
// any other kind puts the text into an edit field.
internal class PlateTextCallback(
    private val kind: Int,
    private val target: Any,
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: String) {
        when (kind) {
            0 -> {
                // Only the MutableState type is checked at runtime. A target of another type
                // throws ClassCastException.
                val state = target as MutableState<CalnoLorInfo2>
                // Blank input such as "  " sets the plate to null. Other text is upper-cased but
                // not trimmed, so " ab1 " becomes " AB1 ".
                state.value = state.value.copy(plateNumber = p1.takeUnless { it.isBlank() }?.uppercase())
            }
            else -> (target as TextInputEditText).setText(p1)
        }
    }
}
