/*
 * Feeds a chat list into a LazyListScope: the scope's b receives the item count, a ResponseHandler
 * over the items, a ChatNullFunction and a composable lambda that wraps ChatItemRenderer with the
 * theme and both callbacks.
 */
package com.jalletia.one.view.fragment.community.market.chat

import com.jalletia.one.view.activity.ResponseHandler
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.foundation.lazy.LazyListScope

class ChatListContent2(
    private val items: List<SubjectDetails>,
    private val theme: f3.c_2,
    private val onSelect: (String) -> Unit,
    private val onAction: (SubjectDetails) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p0: LazyListScope) {
        val lazy = p0
        val size = items.size
        lazy.b(size, ResponseHandler(items, 1), ChatNullFunction(), ComposableLambdaImpl(
            1511863631,
            ChatItemRenderer(items, theme, onSelect, onAction),
            true,
        ))
    }
}
