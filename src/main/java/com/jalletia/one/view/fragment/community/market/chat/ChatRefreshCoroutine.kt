package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ChatRefreshCoroutine(
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Jumps to the first item at once, without animation; it suspends until the scroll is done.
     */
    suspend fun invoke() {
        listState.scrollToItem(0)
    }

    /** The same jump, launched as a coroutine's block (SubjectLauncher's ScrollToStart). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}

/** The list's jump to its first item, under the name SubjectLauncher launches it by. */
typealias ScrollToStart = ChatRefreshCoroutine
