/*
 * Turns one database snapshot of chats into local rows and emitted chat subjects. For each subject
 * key it parses the timestamped messages and drops those flagged downloaded or already stored
 * locally. It then builds a subject from the newest remaining message, shown with the other
 * participant. The subject is offered to the channel first. Only if that succeeds are the subject
 * and messages stored and the recipient's messages marked downloaded remotely.
 */
package app.chat.sync

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.jalletia.one.community.model.domain.ChatSubject
import com.jalletia.one.community.model.entity.ChatMessageEntity
import com.jalletia.one.community.model.entity.ChatSubjectEntity
import com.jalletia.one.view.fragment.community.market.chat.ChatContentLogSupplier
import app.cart.mapper.ChatMessageMapper
import app.cart.mapper.ChatSubjectMapper
import app.callbacks2.NewMessagesLogSupplier
import app.callbacks2.ChatPayloadLogSupplier
import kotlinx.coroutines.channels.ProducerScope

internal suspend fun ProducerScope<ChatSubject>.chatSnapshotHandler(
        repository: ChatRepositoryImpl,
        snapshot: DataSnapshot,
        reference: DatabaseReference,
        userId: Long
    ) {
        try {
            val snapshotKey = snapshot.key
            // Shape is subject key, then timestamp string, then content; a snapshot with no value
            // yields an empty map, so nothing is processed or emitted.
            val chatMessages = snapshot.getValue(ChatMessagesTypeToken()) ?: emptyMap()

            with(repository.mainThreadPoster) {
                log(ChatSubjectsLogSupplier(snapshotKey, chatMessages))
            }

            for ((key, chatSubject) in chatMessages) {
                val messageEntities = ArrayList<ChatMessageEntity>()
                for ((timestamp, subject) in chatSubject) {
                    // Message keys must parse as Long, e.g. "42" becomes 42, while a non-numeric
                    // key is skipped.
                    val time = timestamp.toLongOrNull() ?: continue
                    val entity = ChatMessageMapper.toEntity(subject, time)
                    if (entity.downloaded == 1) continue /* already downloaded */
                    messageEntities.add(
                            ChatMessageEntity(entity.timestamp, entity.payload, key, entity.downloaded)
                    )
                }

                // Keep only the messages not yet stored locally
                val newEntities = ArrayList<ChatMessageEntity>()
                for (entity in messageEntities) {
                    // One local lookup per message; a timestamp already present in the local
                    // database is dropped, so the same message is never emitted or inserted twice.
                    if (repository.chatDb.chatDao.findMessagesById(entity.timestamp).isEmpty()) {
                        newEntities.add(entity)
                    }
                }
                repository.mainThreadPoster.log(NewMessagesLogSupplier(newEntities, 1))

                // If every message was dropped, latest is null and no subject is emitted or stored
                // for this key.
                val latest = newEntities.maxByOrNull { it.timestamp }
                repository.mainThreadPoster.log { "latest = $latest" }
                val payload = if (latest != null) ChatMessageMapper.toContent(latest).chatPayload else null
                repository.mainThreadPoster.log(ChatPayloadLogSupplier(payload, 2))

                if (latest != null && payload != null) {
                    val currentUserId = repository.authRepository.currentUserId()
                    // The subject is shown with the other participant of the chat
                    val (otherUserId, otherUserName) = if (payload.toUserId == currentUserId) {
                        payload.fromUserId to payload.fromUserFullName
                    } else {
                        payload.toUserId to payload.toUserFullName
                    }
                    val subjectEntity = ChatSubjectEntity(
                            key,
                            payload.marketplacePostId,
                            payload.marketplacePostTitle,
                            payload.imageFileFullPath,
                            otherUserName,
                            otherUserId,
                            latest.timestamp,
                            payload.message,
                            latest.downloaded == 1,
                            payload.postCategory,
                            payload.applicantUserId,
                            payload.price
                    )
                    repository.mainThreadPoster.log { "subjectEntity = $subjectEntity" }
                    val content = ChatSubjectMapper.toContent(subjectEntity)
                    repository.mainThreadPoster.log(ChatContentLogSupplier(content, 1))
                    // trySend does not suspend; it fails when the channel is closed or has no
                    // room. Then nothing below runs, so these messages stay absent locally and are
                    // picked up again by a later snapshot.
                    val sent = trySend(content).isSuccess
                    repository.mainThreadPoster.log(SendResultLogSupplier(sent))

                    if (sent) {
                        // The subject row is written before its messages.
                        repository.chatDb.chatDao.insertSubjects(listOf(subjectEntity))
                        val entities = ArrayList<ChatMessageEntity>()
                        for (entity in newEntities) {
                            val subject = ChatMessageMapper.toContent(entity).chatPayload
                            // Only messages addressed to userId are flagged downloaded remotely.
                            // That write changes data under reference, which fires another
                            // onDataChange where those messages are skipped as downloaded.
                            if (subject?.toUserId == userId) {
                                reference.child(key).child(entity.timestamp.toString()).child("downloaded")
                                        .setValue(1)
                            }
                            // Every new message is stored locally, including ones not addressed to
                            // userId.
                            entities.add(entity)
                        }
                        repository.chatDb.chatDao.insertMessages(entities)
                    }
                }
                repository.mainThreadPoster.log(ChatProcessedLogSupplier(0))
            }

        } catch (e: Exception) {
            // A failure in any key stops processing of the remaining keys of this snapshot; it is
            // only logged, never sent to the channel.
            with(repository.mainThreadPoster) {
                logError(e) { "chatSnapshotHandler: snapshot = $snapshot" }
            }
        }
    }
