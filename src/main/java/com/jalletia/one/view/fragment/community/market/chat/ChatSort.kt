/*
 * The two orders chat messages can be sorted in; reverse() swaps one for the other.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.annotation.Keep

@Keep
enum class ChatSort {
    NEWEST_TO_OLDEST, OLDEST_TO_NEWEST;

    fun reverse(): ChatSort {
        return if (this == NEWEST_TO_OLDEST) OLDEST_TO_NEWEST else NEWEST_TO_OLDEST
    }
}
