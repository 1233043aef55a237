package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import java.util.Locale

class UpperCaseTextSetter(private val state: MutableState<CalnoLorInfo2>) : (String) -> Unit {
    override fun invoke(text: String) {
        // Blank input, including whitespace only, clears plateNumber to null. Other input is
        // uppercased with Locale.ROOT, so the result does not depend on the device locale.
        state.value = state.value.copy(
            plateNumber = if (text.isBlank()) null else text.uppercase(Locale.ROOT)
        )
    }
}
