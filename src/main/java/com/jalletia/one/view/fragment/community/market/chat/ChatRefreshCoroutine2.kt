/*
 * Wraps a LazyListState as a suspend block that jumps the list straight to index 0, without
 * animation, when launched.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * 채팅 목록을 첫 항목으로 스크롤하는 코루틴 블록.
 */
class ChatRefreshCoroutine2(
    private val viewModel: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.scrollToItem(0)
    }
}
