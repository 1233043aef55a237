/*
 * Listens to reference for as long as the producer lives, removing the listener once the channel
 * closes.
 */
package app.chat.sync

import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import com.jalletia.one.community.model.domain.ChatSubject

internal suspend fun ProducerScope<ChatSubject>.chatSubjectProducer(
        repository: ChatRepositoryImpl,
        reference: DatabaseReference
    ) {

        // Current user id, later used to pick messages to flag downloaded.
        val timestamp = repository.authRepository.currentUserId()
        val listener = ChatSubjectListener(repository, this, timestamp, reference)
        reference.addValueEventListener(listener)
        awaitClose { reference.removeEventListener(listener) }
    }
