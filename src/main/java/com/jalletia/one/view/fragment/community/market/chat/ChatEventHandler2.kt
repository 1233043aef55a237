/*
 * Runs one of two UI reactions chosen by kind. Kind 0 launches a coroutine in the given scope that
 * scrolls a lazy list to its first item. Any other kind treats owner as a fragment, hides its
 * loading indicator and shows an error message built from the Resource's message.
 */
package com.jalletia.one.view.fragment.community.market.chat

import com.jalletia.common.model.Resource
import com.jalletia.one.view.activity.hideLoading
import com.jalletia.one.view.activity.showErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import res.StringResIds
import com.jalletia.one.view.fragment.BaseFragment as BaseScreenFragment
import androidx.compose.foundation.lazy.LazyListState

class ChatEventHandler2(
    val kind: Int,
    val owner: Any,
    val result: Any,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val scope = owner as CoroutineScope
                val state = result as LazyListState
                // animateScrollToItem suspends, so it needs a coroutine, and the animation stops
                // if the scope is cancelled.
                scope.launch(block = ComponentStateJob(state))
            }
            else -> {
                val current = owner as BaseScreenFragment
                val chatsList = result as Resource<*>
                // Both calls do nothing when mainActivity() returns null, so a detached fragment
                // shows no error.
                current.mainActivity()?.hideLoading(3)
                current.mainActivity()?.showErrorMessage(
                    StringResIds.error_unknown,
                    chatsList.message,
                    cancelable = true,
                )
            }
        }
    }
}

/** Scrolls the chat list back to its newest message (item 0 of the reversed list). */
class ComponentStateJob(private val state: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollToItem(0)
    }
}
