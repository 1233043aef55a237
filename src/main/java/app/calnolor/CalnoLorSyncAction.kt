/*
 * Chooses which car park to show and writes it into shared state. It starts from the first list
 * entry and switches to the list entry whose id matches the state's current car park. It then
 * stores that choice and its additional-vehicle flag.
 */
package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpCarParkInfo
import com.jalletia.one.view.activity.LaunchStepLog
import com.jalletia.one.view.fragment.fm.calnolor.MultiMessageSupplier
import app.ui.CentreRefreshFunction

/** Initializes carPark info from available data and syncs shared state. */
class CalnoLorSyncAction(
    private val carParks: List<SpCarParkInfo>,
    private val calnoLorState: MutableState<CalnoLorInfo2>,
    private val additionalVehicleState: MutableState<Boolean>,
) {

    suspend fun run() {
        var resolvedCarPark = carParks.firstOrNull()

        // Prefer carPark present in calnoLorInfo if it exists in list
        CalnoLorLog.logger.log(MultiMessageSupplier(resolvedCarPark, 2))
        CalnoLorLog.logger.log(CentreRefreshFunction(calnoLorState, 1))
        // If the state's car park id is not in the list, the first entry stays; e.g. state id 7
        // with list ids 3 and 7 picks the list's own entry with id 7.
        calnoLorState.value.carPark?.let { existing ->
            resolvedCarPark = carParks.firstOrNull { it.id == existing.id } ?: resolvedCarPark
        }

        CalnoLorLog.logger.log(LaunchStepLog(resolvedCarPark, 1))

        // Merge back into calnoLorInfo
        calnoLorState.value = calnoLorState.value.copy(
            carPark = resolvedCarPark
        )

        // An empty list gives a null car park, so this is false, as it is for a null flag.
        additionalVehicleState.value = resolvedCarPark?.additionalVehicle == true
    }
}
