/*
 * Orders ChatSubject2 items by sortKey descending by swapping the arguments, so null keys come
 * last.
 */
package com.jalletia.one.view.fragment.community.market.chat

class MessageOrderDescComparator<T> : Comparator<ChatSubject2> {
    override fun compare(a: ChatSubject2, b: ChatSubject2): Int {
        return compareValues(b.sortKey, a.sortKey)
    }
}
