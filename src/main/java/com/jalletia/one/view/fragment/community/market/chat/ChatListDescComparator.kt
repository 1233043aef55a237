/*
 * Orders chat items newest first by swapping the arguments to compareValues, so any null timestamp
 * sorts last.
 */
package com.jalletia.one.view.fragment.community.market.chat

import kotlin.comparisons.compareValues

/**
 * Desc
 */
class ChatListDescComparator : Comparator<ChatListItem> {
    override fun compare(o1: ChatListItem, o2: ChatListItem): Int =
        compareValues(
            o2.lastMessageTimestamp, // last object placed first
            o1.lastMessageTimestamp,
        )
}
