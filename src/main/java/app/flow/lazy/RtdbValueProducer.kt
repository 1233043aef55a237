/*
 * Acts as the body of a callbackFlow that streams a realtime database node as SmartHub values.
 * invoke attaches a HubValueListener, which sends one SmartHub per data change and one Error on
 * cancellation into the producer scope.
 */
package app.flow.lazy

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.jalletia.one.facility.model.SmartDevicesRtdbInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class RtdbValueProducer(
    private val reference: DatabaseReference,
    private val repository: FacilityRepositoryImpl,
    private val devicePath: String,
) : suspend (ProducerScope<SmartDevicesRtdbInfo>) -> Unit {
    /** The callbackFlow block: produceValues on the given scope. */
    override suspend fun invoke(scope: ProducerScope<SmartDevicesRtdbInfo>) = scope.produceValues()

    suspend fun ProducerScope<SmartDevicesRtdbInfo>.produceValues() {
        val hubEventListener = HubValueListener(repository, this, devicePath)
        reference.addValueEventListener(hubEventListener)
        // awaitClose suspends until the collector cancels or the channel closes, then detaches the
        // listener so later callbacks stop sending into a closed scope.
        awaitClose { reference.removeEventListener(hubEventListener) }
    }

    class HubValueListener(
        private val repository: FacilityRepositoryImpl,
        private val scope: ProducerScope<SmartDevicesRtdbInfo>,
        private val devicePath: String,
    ) : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            repository.deviceListeners.debug { snapshot }
            // Each child becomes a key-to-Long entry, and any non-Long value maps to 0L. For
            // example, a child holding 5 gives 5, and a child holding a string or a nested node
            // gives 0.
            val data = snapshot.children.associate {
                val key = it.key
                val value = it.value as? Long
                key to (value ?: 0L)
            }
            // trySend is used because a listener callback cannot suspend.
            scope.trySend(SmartDevicesRtdbInfo.SmartHub(devicePath, data))
        }

        override fun onCancelled(error: DatabaseError) {
            repository.deviceListeners.error { error }
            scope.trySend(SmartDevicesRtdbInfo.Error(error))
        }
    }
}
