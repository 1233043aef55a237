package com.jalletia.one.view.fragment.community.market.chat

import androidx.annotation.Keep
import com.jalletia.one.community.model.domain.ChatPayload

/**
 * One row of a chat conversation: a message, or the header of the day that the messages below it
 * were sent on (then content is null).
 */
@Keep
data class ChatMessageItem2(
    val timestamp: Long,
    val isDateHeader: Boolean = false,
    val content: ChatPayload? = null,
)
