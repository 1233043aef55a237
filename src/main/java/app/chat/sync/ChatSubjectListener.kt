/*
 * Feeds database value events into the chat subject channel. Each data change is handled by
 * chatSnapshotHandler in a fresh coroutine on the IO dispatcher, serialized by a mutex. A
 * cancellation is forwarded as an error item.
 */
package app.chat.sync

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.jalletia.one.community.model.domain.ChatSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ChatSubjectListener(
        private val repository: ChatRepositoryImpl,
        private val scope: ProducerScope<ChatSubject>,
        private val timestamp: Long,
        private val reference: DatabaseReference
    ) : ValueEventListener {
    /**
     * Serializes handlers so one snapshot's local lookups and inserts finish before the next
     * starts; otherwise two snapshots could both treat a message as new.
     */
    private val handlerMutex = Mutex()

    override fun onCancelled(error: DatabaseError) {
        repository.mainThreadPoster.postError { "onCancelled: error = $error" }
        // The error is sent as an item; the channel is not closed here.
        scope.trySend(ChatSubject.Error(error))
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // Each snapshot gets its own coroutine outside the producer scope; handlers run one at a time
        // and are not cancelled by awaitClose.
        CoroutineScope(repository.dispatchers.io()).launch {
            handlerMutex.withLock {
                scope.chatSnapshotHandler(repository, snapshot, reference, timestamp)
            }
        }
    }
}
