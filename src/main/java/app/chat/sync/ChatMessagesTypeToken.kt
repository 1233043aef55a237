/*
 * Lets the database decode a snapshot into nested maps of message content.
 */
package app.chat.sync

import com.google.firebase.database.GenericTypeIndicator
import com.jalletia.one.community.model.domain.ChatMessage

internal class ChatMessagesTypeToken
    : GenericTypeIndicator<Map<String, Map<String, ChatMessage.Content>>>()
