package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.runtime.Composable
import com.jalletia.one.community.model.domain.ChatPayload

/*
 * Built chat classes under the names that other chat files use: ChatMessageItem2's members and its row
 * composables (ChatMessageItem, ChatMessagesLazyListBuilder: MessageList's items, a day header or a
 * message row).
 */

/** Whether the row is a day header. */
val ChatMessageItem2.isHeader: Boolean get() = isDateHeader

/** A header row's day, as DateHeader takes it. */
val ChatMessageItem2.text: Long get() = timestamp

/** The message of a message row (null for a header). */
val ChatMessageItem2.payload: ChatPayload? get() = content
val ChatMessageItem2.chatPayload: ChatPayload? get() = content

/** A day header (DateHeader). */
@Composable
fun ChatSectionHeader(timestamp: Long) = DateHeader(timestamp)

/** A message row (MessageRow): isSent when the current user sent it, showAvatar when the sender changes. */
@Composable
fun ChatMessageBubble(message: ChatMessageItem2, isSent: Boolean, showAvatar: Boolean) =
    MessageRow(message, isSent, showAvatar)
