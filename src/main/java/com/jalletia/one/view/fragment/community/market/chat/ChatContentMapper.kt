package com.jalletia.one.view.fragment.community.market.chat

import com.jalletia.one.community.model.domain.ChatMessage
import logging.Logging

const val INITIAL_VALUE = 0

private val logger = Logging.logger {}

/**
 * A missing timestamp gives 0; a message is never a date header.
 */
fun ChatMessage.Content.toChatItem(): ChatMessageItem2 =
    ChatMessageItem2(
        timestamp = timestamp ?: 0L,
        isDateHeader = false,
        content = chatPayload
    )
