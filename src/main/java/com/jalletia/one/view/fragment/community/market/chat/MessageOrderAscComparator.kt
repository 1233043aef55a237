/*
 * Orders ChatSubject2 items by sortKey ascending. compareValues puts null keys first.
 */
package com.jalletia.one.view.fragment.community.market.chat

class MessageOrderAscComparator<T> : Comparator<ChatSubject2> {
    override fun compare(a: ChatSubject2, b: ChatSubject2): Int =
        compareValues(a.sortKey, b.sortKey)
}
