/*
 * Applies a chosen chat sort: it records the sort in Compose state, caches it under a global key,
 * then re-sorts the host's popResults in place, newest first or oldest first.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.runtime.MutableState

class ChatSortChangeHandler(
    private val host: MarketChatFragment,
    private val selectedState: MutableState<ChatSort>
) : Function1<ChatSort, Unit> {
    override fun invoke(newSort: ChatSort) {
        selectedState.value = newSort
        val source = host.popResults
        host.cacheViewModel.put(
            key = "global#KEY_CHAT_SORTING",
            value = newSort
        )

        if (selectedState.value == ChatSort.NEWEST_TO_OLDEST) {
            // A list of zero or one item is already in order, so sorting is skipped.
            if (source.size > 1) {
                source.sortWith(MessageOrderDescComparator<SubjectDetails>())
            }
        } else {
            if (source.size > 1) {
                source.sortWith(MessageOrderAscComparator<SubjectDetails>())
            }
        }
    }
}
