package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2

/**
 * UI Actions — Form / Input Events
 */
class PlateNumberInputHandler(
	private val plateState: MutableState<CalnoLorInfo2>,
) : (String) -> Unit {
	override fun invoke(it: String) {
		// Input that fails digitsPattern is dropped and the old value kept. Accepted blank text
		// stores a null iuNumber rather than empty.
		if (digitsPattern.matches(it)) {
			plateState.value = plateState.value.copy(
				iuNumber = if (it.isBlank()) null else it
			)
		}
	}
}
