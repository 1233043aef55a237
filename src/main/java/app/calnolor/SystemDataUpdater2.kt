/*
 * Saves the received system data, then mirrors its code and label into the parking state's status
 * fields.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.model.CalnoLorInfo2

class SystemDataUpdater2(private val dataState: MutableState<SystemData?>, private val parkingState: MutableState<CalnoLorInfo2>) : Function1<SystemData, Unit> {
  override fun invoke(data: SystemData) {
    dataState.value = data
    var parking = parkingState.value
    // copy builds a new object, so assigning it replaces the state value.
    parkingState.value = parking.copy(status = data.code, statusLabel = data.label)
  }
}
