package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2

class ParkingStringSetter(private val state: MutableState<CalnoLorInfo2>) : (String) -> Unit {
    override fun invoke(text: String) {
        // Stores text exactly as typed; unlike plateNumber, blank input is kept rather than turned
        // into null.
        state.value = state.value.copy(iuNumber = text)
    }
}
