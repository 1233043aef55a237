package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2

class ReviewPromptEvent(private val selectedOptions: List<String>, private val parkingState: MutableState<CalnoLorInfo2>) {
  // Keeps the current value while it is still one of the options, else falls back to the first option
  fun invoke() {
    // With no options this is null, so the written value becomes null even when endDate is set.
    var defaultPlate = selectedOptions.firstOrNull()
    var currentParkingInfo = parkingState.value
    parkingState.value = currentParkingInfo.copy(endDate = (if ((currentParkingInfo.endDate) != null) {
      selectedOptions.firstOrNull { it == currentParkingInfo.endDate } ?: defaultPlate
    } else {
      defaultPlate
    }))
  }
}
