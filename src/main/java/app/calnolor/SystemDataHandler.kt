package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.model.CalnoLorInfo2

/**
 * Stores the selected [SystemData] and copies its code and label into the season parking info.
 */
class SystemDataHandler(
    private val systemDataState: MutableState<SystemData?>,
    private val calnoLorState: MutableState<CalnoLorInfo2>,
) : Function1<SystemData, Unit> {
    override operator fun invoke(data: SystemData) {
        val channel = LoanableItemAdapter.eventChannel
        // The selection is stored before the info copy. The copy keeps every other field and
        // replaces only the vehicle type code and its label.
        systemDataState.value = data
        val current = calnoLorState.value
        calnoLorState.value = current.copy(
            vehicleType = data.code,
            vehicleTypeLabel = data.label,
        )
    }
}
