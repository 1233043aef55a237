package com.jalletia.one.view.fragment.community.market.chat

import com.jalletia.one.community.model.domain.ChatMessage
import logging.LoggerFactory

const val INITIAL_VALUE = 0

private val logger = LoggerFactory.logger {}

/**
 * A missing timestamp gives id 0, and isParty is always false here.
 */
fun ChatMessage.Content.toChatItem(): ChatMessageItem2 =
    ChatMessageItem2(
        id = timestamp ?: 0L,
        isParty = false,
        chatPayload = chatPayload
    )
