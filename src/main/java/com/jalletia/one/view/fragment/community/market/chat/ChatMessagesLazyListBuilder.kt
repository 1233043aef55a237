/*
 * Adds one lazy-list item per chat message, in list order, passing the current user id to each.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.foundation.lazy.LazyListScope
import java.util.ArrayList

class ChatMessagesLazyListBuilder(
    private val currentUserId: Long,
    private val messages: ArrayList<ChatMessageItem2>
) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyListScope: LazyListScope) {
        messages.forEachIndexed { index, message ->
            val nextMessage = messages.getOrNull(index + 1)
            // Whether the next message comes from a different sender
            val isParty = nextMessage?.chatPayload?.fromUserId != message.chatPayload?.fromUserId

            lazyListScope.item {
                ChatMessageItem(
                    item = message,
                    userId = currentUserId,
                    fromMe = isParty
                )
            }
        }
    }
}
