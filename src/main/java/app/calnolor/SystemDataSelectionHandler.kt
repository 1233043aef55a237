/*
 * Applies a picked SystemData entry. It stores the entry as the current selection, then copies its
 * code and label into the parking record's vehicleCategory fields.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.model.CalnoLorInfo2

private class SystemDataSelectionHandler (
    private val systemDataState: MutableState<SystemData?>,
    private val parkingInfoState: MutableState<CalnoLorInfo2>
)   : (SystemData) -> Unit {
    override fun invoke(selectedSystemData: SystemData) {
        RandomUuid.eventChannel
        systemDataState.value = selectedSystemData
        // Both fields come from the same entry, so the category code and its label stay paired.
        parkingInfoState.value = parkingInfoState.value.copy(
            vehicleCategory = selectedSystemData.code,
            vehicleCategoryLabel = selectedSystemData.label
        )
    }
}
