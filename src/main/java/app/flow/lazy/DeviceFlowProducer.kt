/*
 * Turns a Firebase Realtime Database reference into a stream of SmartDevicesRtdbInfo values sent
 * through a ProducerScope. produce registers a DeviceValueListener on the reference, and that
 * listener sends each usable snapshot and each cancellation through the same scope. Both paths log
 * through the repository's deviceListeners.
 */
package app.flow.lazy

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.jalletia.one.facility.model.SmartDevicesRtdbInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class DeviceFlowProducer(
    private val reference: DatabaseReference,
    private val repository: FacilityRepositoryImpl,
) {
    // Forwards value changes of the reference until the channel is closed.
    suspend fun ProducerScope<SmartDevicesRtdbInfo>.produce() {
        // The listener sends into this producer scope, so every value it emits goes to the channel
        // that produce serves.
        val listener = DeviceValueListener(repository, this)
        reference.addValueEventListener(listener)
        // awaitClose suspends until the channel closes; removing the listener there stops further
        // callbacks from trying to send into a closed channel.
        awaitClose {
            reference.removeEventListener(listener)
        }
    }

    class DeviceValueListener(
        private val repository: FacilityRepositoryImpl,
        private val scope: ProducerScope<SmartDevicesRtdbInfo>,
    ) : ValueEventListener {
        /**
         * Only a Long value becomes a SmartDevice item; a null or any other type is logged but
         * sends nothing, and trySend returns a failure instead of suspending if the channel cannot
         * take the value.
         */
        override fun onDataChange(snapshot: DataSnapshot) {
            repository.deviceListeners.debug { "getDeviceUpdateFlow: onDataChange: ${snapshot.key} = ${snapshot.value}" }
            (snapshot.value as? Long)?.let { scope.trySend(SmartDevicesRtdbInfo.SmartDevice(it)) }
        }

        /**
         * The error is logged and also sent as an Error item, so collectors learn of the
         * cancellation through the same channel.
         */
        override fun onCancelled(error: DatabaseError) {
            repository.deviceListeners.error { "getDeviceUpdateFlow: onCancelled: error = $error" }
            scope.trySend(SmartDevicesRtdbInfo.Error(error))
        }
    }
}
