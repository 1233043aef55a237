/*
 * Logs the subject id and starts loading that subject's chat messages, except when the id is 0,
 * which counts as no subject.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Effect reacting to the chat subject id.
 */
fun SubjectIdEffect(
    host: MarketChatFragment,
    subjectId: MutableState<Long>
): suspend CoroutineScope.() -> Unit = {
    if (subjectId.value != 0L) {
        host.eventSink.log(StateLogMessage(subjectId, 0))
        with(host.communityViewModel) {
            // Captured before the launch, so later changes to the state do not alter this load.
            val id = subjectId.value
            viewModelScope.launch(dispatchers.default()) {
                getChatMessages(id)
            }
        }
    }
}
