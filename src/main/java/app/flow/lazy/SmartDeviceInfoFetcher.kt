/*
 * Loads one smart device through the repository's API, publishes it to a MutableStateFlow, then
 * keeps it current by listening to the device's realtime database node. Each snapshot triggers a
 * fresh API call whose result replaces the flow's value, and a database cancellation publishes an
 * Error instead.
 */
package app.flow.lazy

import app.util.isSuccessful
import com.google.firebase.Firebase
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.database
import com.jalletia.one.facility.model.SmartDevice
import com.jalletia.one.facility.model.SmartDeviceAction
import com.jalletia.one.facility.model.SmartDeviceInfo
import com.jalletia.one.facility.model.SmartDevicesRtdbInfo
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SmartDeviceInfoFetcher(
    private val repository: FacilityRepositoryImpl,
    private val action: SmartDeviceAction,
    private val flow: MutableStateFlow<SmartDeviceInfo>,
    private val deviceId: String,
) {
    /**
     * On success this suspends for as long as the database collection runs, because collectLatest
     * returns only when the callbackFlow completes or the calling coroutine is cancelled.
     */
    suspend fun fetch() {
        // Typed to take a message lambda, so both plain lambdas and the supplier classes, which
        // implement () -> Any?, can be logged lazily.
        val log: (() -> Any?) -> Unit = repository.logger::debug
        val result = repository.getSmartDeviceInfo(action)
        log { result }
        if (isSuccessful(result)) {
            // A successful response with a null body or null data publishes
            // SmartDevice.NOT_AVAILABLE rather than an error.
            var device = result.body()?.data ?: SmartDevice.NOT_AVAILABLE
            log { device }
            flow.value = SmartDeviceInfo.Success(device)
            val path = "iot-devices/smart-devices/$deviceId"
            log { path }
            val reference = Firebase.database("https://devices-db.example").getReference(path)
            // Emits the device's realtime database updates until collection stops
            callbackFlow<SmartDevicesRtdbInfo> {
                val listener = object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        repository.logger.debug { snapshot }
                        // Only the snapshot wrapper is sent, and collection never reads its
                        // contents, because any change just triggers a refetch.
                        trySend(SmartDevicesRtdbInfo.SmartDevice(snapshot))
                    }

                    override fun onCancelled(error: DatabaseError) {
                        repository.logger.error { error }
                        trySend(SmartDevicesRtdbInfo.Error(error))
                    }
                }
                reference.addValueEventListener(listener)
                awaitClose { reference.removeEventListener(listener) }
            }
                .onStart { log { deviceId } }
                .onCompletion { log { deviceId } }
                .conflate()
                .collectLatest { info ->
                    log(LogLazyMessage(info, 0))
                    // Upstream, conflate keeps only the newest pending value, and collectLatest
                    // cancels a refetch still running when a newer snapshot arrives. A burst of
                    // changes therefore does not queue one API call per change.
                    when (info) {
                        is SmartDevicesRtdbInfo.SmartDevice -> {
                            val updatedResult = repository.getSmartDeviceInfo(action)
                            log(LogLazySupplier(updatedResult, 0))
                            if (isSuccessful(updatedResult)) {
                                // A failed refetch publishes an Error but keeps listening, so a
                                // later snapshot can restore a Success.
                                device = updatedResult.body()?.data ?: SmartDevice.NOT_AVAILABLE
                                flow.value = SmartDeviceInfo.Success(device)
                            } else flow.value = SmartDeviceInfo.Error(Exception("Failed to get smart device info."))
                        }
                        is SmartDevicesRtdbInfo.Error -> flow.value = SmartDeviceInfo.Error(info.error.toException())
                        else -> return@collectLatest
                    }
                }
        } else flow.value = SmartDeviceInfo.Error(Exception("Failed to get smart device info."))
    }
}
