/*
 * A selection callback that stores the chosen SystemData and copies its code and label into the
 * record's second-vehicle category fields.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.model.CalnoLorInfo2

class SystemDataUpdater(
    private val systemDataState: MutableState<SystemData?>,
    private val calnoLorInfoState: MutableState<CalnoLorInfo2>
) : (SystemData) -> Unit {
    override fun invoke(selectedSystem: SystemData) {
        // copy builds a new CalnoLorInfo2 that keeps every other field unchanged. Assigning it,
        // rather than mutating the old value, gives readers of calnoLorInfoState a new value.
        systemDataState.value = selectedSystem
        // Update the second vehicle category code and label on calnoLorInfo
        calnoLorInfoState.value = calnoLorInfoState.value.copy(
            secondVehicleCategory = selectedSystem.code,
            secondVehicleCategoryLabel = selectedSystem.label
        )
    }
}
