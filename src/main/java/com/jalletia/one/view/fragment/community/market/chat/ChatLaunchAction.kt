/*
 * Another kind-switched Function0: kind 0 starts a list refresh, and any other kind returns a
 * message string built from two String casts.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatLaunchAction(
    private val kind: Int,
    private val scope: Any,
    private val target: Any)  : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val coroutineScope = (scope as CoroutineScope)
                val listState = (target as LazyListState)
                // launch returns at once, so invoke yields Unit before ChatRefreshCoroutine2 runs
                // on listState.
                coroutineScope.launch(block = ChatRefreshCoroutine2(listState))
                Unit
            }
            else -> "mev: ${scope as String} => ${target as String}"
        }
    }
}
