/*
 * Streams chat messages from a realtime database reference into a coroutine producer channel.
 * produce registers a ValueEventListener and keeps it until the channel closes. Each snapshot is
 * decoded on the io dispatcher into messages whose timestamp is taken from their key. Unsent and
 * unstored messages are then pushed to the channel and saved in the local database. A cancelled
 * listener sends an error item down the same channel.
 */
package app.chat.sync

import app.cart.mapper.ChatMessageMapper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.jalletia.one.community.model.domain.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class ChatMessageProducer(
    private val repository: ChatRepositoryImpl,
    private val reference: DatabaseReference,
    private val chatId: String,
    private val timestamp: Long
) {

    /**
     * The ProducerScope receiver means this runs inside a channel-producing builder; it suspends
     * in awaitClose, so the listener lives as long as the channel.
     */
    internal suspend fun ProducerScope<ChatMessage>.produce() {
        repository.mainThreadPoster.post(ChatIdLogMessage(chatId, 0))

        val changeListener = ChatValueListener(
            repository,
            chatId,
            this,
            timestamp,
            reference
        )

        reference.addValueEventListener(changeListener)

        awaitClose {
            // Removing the same listener instance stops later snapshots once the collector is
            // gone.
            reference.removeEventListener(changeListener)
        }
    }

    class ChatValueListener(
        private val repository: ChatRepositoryImpl,
        private val chatId: String,
        private val producerScope: ProducerScope<ChatMessage>,
        private val timestamp: Long,
        private val reference: DatabaseReference
    ) : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // The new scope is not tied to producerScope, so a job launched after the channel
            // closes still runs; its trySend calls then fail and nothing is stored.
            CoroutineScope(repository.dispatchers.io()).launch {
                try {
                    val key = snapshot.key
                    // A null value becomes an empty map, so the snapshot ends in an insertAll call
                    // with an empty list.
                    val messages = snapshot.getValue(ContentMapTypeToken()) ?: emptyMap()
                    repository.mainThreadPoster.post { "getChatMessagesFlow: key = $key, messages = $messages" }
                    val newMessages = messages.entries.mapNotNull { (k, v) ->
                        v.copy(
                            timestamp = k.toLongOrNull(),
                            chatToken = chatId
                        ).also {
                            repository.mainThreadPoster.post(ContentLogMessage(it, 0))
                        }
                    }
                    // Keep only messages that are neither marked downloaded nor stored locally
                    val filteredMessages = newMessages.filter {
                        !it.isMessageDownloaded()
                    }.filter {
                        repository.chatDb.chatDao.deleteByPostId(it.timestamp ?: 0).isEmpty()
                    }
                    val result = filteredMessages.mapNotNull { message ->
                        val alreadyDownloaded = message.isMessageDownloaded()
                        repository.mainThreadPoster.post(DownloadedLogMessage(alreadyDownloaded))
                        if (!alreadyDownloaded) {
                            repository.mainThreadPoster.post { "getChatMessagesFlow: message = $message" }
                            // trySend never suspends; a full or closed channel yields failure, and
                            // that message is neither marked nor stored.
                            val success = producerScope.trySend(message).isSuccess
                            repository.mainThreadPoster.post { "getChatMessagesFlow: sent = $success" }
                            if (success) {
                                // The remote entry gets downloaded set to 1 only when the
                                // payload's toUserId equals the timestamp passed to the
                                // constructor.
                                if (message.chatPayload?.toUserId == timestamp) {
                                    repository.mainThreadPoster.post(MarkDownloadedLogMessage(0))
                                    reference.child(message.timestamp?.toString() ?: "")
                                        .child("downloaded")
                                        .setValue(1)
                                }
                                // Every sent message is mapped and stored, whether or not it was
                                // marked remotely.
                                ChatMessageMapper.toEntity(message, null)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    repository.chatDb.chatDao.insertAll(result)
                } catch (e: Exception) {
                    // An exception, including one from insertAll, ends this snapshot's work, so
                    // messages already sent may not be stored.
                    repository.mainThreadPoster.postError(
                        e,
                        { "getChatMessagesFlow: snapshot = $snapshot" }
                    )
                }
            }
        }

        override fun onCancelled(error: DatabaseError) {
            repository.mainThreadPoster.postError { "onCancelled: error = $error" }
            // The failure reaches collectors as an Error item rather than by closing the channel.
            producerScope.trySend(ChatMessage.Error(error = error))
        }
    }

    /**
     * The subclass keeps the generic Map type at runtime so getValue can decode Content values.
     */
    private class ContentMapTypeToken : GenericTypeIndicator<Map<String, ChatMessage.Content>>()
}
