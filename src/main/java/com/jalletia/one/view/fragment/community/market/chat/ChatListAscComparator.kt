/*
 * Orders chat items oldest first by last message timestamp. compareValues places a null timestamp
 * before any non-null one.
 */
package com.jalletia.one.view.fragment.community.market.chat

import kotlin.comparisons.compareValues

class ChatListAscComparator : Comparator<ChatListItem> {
    override fun compare(o1: ChatListItem, o2: ChatListItem): Int =
        compareValues(
            o1.lastMessageTimestamp,
            o2.lastMessageTimestamp,
        )
}
