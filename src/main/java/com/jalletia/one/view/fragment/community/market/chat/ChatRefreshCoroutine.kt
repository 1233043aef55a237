package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.foundation.lazy.LazyListState

class ChatRefreshCoroutine(
    private val listState: LazyListState
) {
    /**
     * Jumps to the first item at once, without animation; it suspends until the scroll is done.
     */
    suspend fun invoke() {
        listState.scrollToItem(0)
    }
}
