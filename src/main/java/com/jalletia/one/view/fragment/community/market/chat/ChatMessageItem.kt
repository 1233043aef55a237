/*
 * Renders one chat list row: header items become a section header showing their text, and all
 * other items become a message bubble.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.ChatMessageItem(
    item: ChatMessageItem2,
    userId: Long,
    fromMe: Boolean
) {
    when {
        item.isHeader -> {
            ChatSectionHeader(item.text)
        }
        else -> {
            // The second argument is true when the payload's fromUserId equals userId, and false
            // when the payload is null. fromMe is passed through unchanged.
            ChatMessageBubble(
                item,
                item.payload?.fromUserId == userId,
                fromMe
            )
        }
    }
}
