/*
 * Turns a Firebase Realtime Database reference into a stream of RtdbEmergencyBroadcast values sent
 * into a coroutine producer channel. The flow extension attaches a listener to the reference and
 * then suspends until the channel closes, at which point it detaches that same listener. The
 * listener picks a parser by the key of each snapshot. Each of three known child keys is parsed on
 * its own, and any other key is read as a parent map that holds all three values as strings.
 * Cancellation is logged and sent on as an Error value, so collectors see failures in the same
 * stream.
 */
package app.obtavo

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.jalletia.one.obtavo.constants.EbRtdbNode
import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal object EmergencyBroadcastFlow {

    // Sends broadcast updates from the reference until the channel is closed, then detaches the listener.
    suspend fun ProducerScope<RtdbEmergencyBroadcast>.flow(
        reference: DatabaseReference,
        repository: ObtaVoRepository,
    ) {
        // One listener instance is kept so that the exact object registered here can later be
        // removed. It sends into this producer scope.
        val valueEventListener = RtdbBroadcastListener(repository, this)
        reference.addValueEventListener(valueEventListener)
        // Suspends until the channel is closed or its collector cancels, so the listener stays
        // attached for exactly the channel's lifetime.
        awaitClose { reference.removeEventListener(valueEventListener) }
    }

    private class RtdbBroadcastListener(
        private val repository: ObtaVoRepository,
        private val scope: ProducerScope<RtdbEmergencyBroadcast>
    ) : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            repository.deferredActions.error {
                "onCancelled : $error"
            }
            // trySend does not suspend, which matters inside a Firebase callback; its failure
            // result on a closed or full channel is ignored.
            scope.trySend(RtdbEmergencyBroadcast.Error(error))
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            val snapshotKey = snapshot.key
            repository.deferredActions.debug {
                "onDataChange : snapshotKey: $snapshotKey"
            }
            val value = snapshot.value
            repository.deferredActions.debug {
                "onDataChange : value: $value"
            }
            // A snapshot keyed by a child node carries only that child's value, while any other
            // key is expected to hold the whole parent object.
            when (snapshotKey) {
                EbRtdbNode.BROADCAST_INFO.key -> {
                    val broadcastInfo = RtdbEmergencyBroadcast.BroadcastInfo.parseBroadcastInfo(value?.toString())
                    repository.deferredActions.debug {
                        "onDataChange : snapshotKey: $snapshotKey | broadcastInfo: $broadcastInfo"
                    }
                    // A null parse result is dropped instead of being sent, so malformed values
                    // never reach collectors.
                    broadcastInfo?.let {
                        scope.trySend(it)
                    }
                }
                EbRtdbNode.OFFICE_COUNT.key -> {
                    val confirmationCount = RtdbEmergencyBroadcast.ConfirmationCount.parseConfirmationCount(value?.toString())
                    repository.deferredActions.debug {
                        "onDataChange : snapshotKey: $snapshotKey | confirmationCount: $confirmationCount"
                    }
                    confirmationCount?.let {
                        scope.trySend(it)
                    }
                }
                EbRtdbNode.USER_NO_RESPONSE.key -> {
                    val noResponse = RtdbEmergencyBroadcast.NoResponse.parseNoResponse(value?.toString())
                    repository.deferredActions.debug {
                        "onDataChange : snapshotKey: $snapshotKey | noResponse: $noResponse"
                    }
                    noResponse?.let {
                        scope.trySend(it)
                    }
                }
                else -> {
                    // If the value is not a map, for example a bare string under an unknown key,
                    // this is null and nothing is sent.
                    val map = value as? Map<*, *>
                    repository.deferredActions.debug {
                        "onDataChange : map: $map"
                    }
                    map?.let {
                        // A child that is missing or not stored as a String becomes a null field.
                        // The object is still sent, so collectors must handle partial data.
                        val all = RtdbEmergencyBroadcast.All(
                            broadcastInfoString = it[EbRtdbNode.BROADCAST_INFO.key] as? String,
                            confirmationCountString = it[EbRtdbNode.OFFICE_COUNT.key] as? String,
                            noResponseUsersString = it[EbRtdbNode.USER_NO_RESPONSE.key] as? String,
                        )
                        repository.deferredActions.debug {
                            "onDataChange : snapshotKey: $snapshotKey | all: $all"
                        }
                        scope.trySend(all)
                    }
                }
            }
        }

    }
}
