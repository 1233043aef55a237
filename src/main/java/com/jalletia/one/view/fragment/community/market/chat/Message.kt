package com.jalletia.one.view.fragment.community.market.chat

import com.jalletia.one.community.model.domain.ChatPayload

/**
 * Represents a single chat message item in the chat view.
 * It can be a regular message or a date header.
 *
 * @property timestamp The timestamp of the message.
 * @property isDateHeader A boolean flag indicating whether this item is a date header (true) or a regular message (false).
 * @property content The payload of the chat message, if any.
 */
data class Message(
    val timestamp: Long,
    val isDateHeader: Boolean,
    val content: ChatPayload?
)
