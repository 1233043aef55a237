package app.calnolor

import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2

/**
 * Reports the current parking info and passes it to [onParkingInfoLoaded].
 */
private class ParkingInfoCollector(
    private val parkingInfoState: MutableState<CalnoLorInfo2>,
    private val onParkingInfoLoaded: (CalnoLorInfo2) -> Unit,
) {
    /**
     * Sends a lambda that reads the state to the event channel, then passes the value read
     * afterwards to onParkingInfoLoaded.
     */
    fun collect() {
        CalnoLorForm.eventChannel.send { parkingInfoState.value }
        val info = parkingInfoState.value
        onParkingInfoLoaded(info)
    }
}
