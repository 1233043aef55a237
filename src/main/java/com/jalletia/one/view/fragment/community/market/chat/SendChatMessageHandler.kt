/*
 * Turns each submitted message text into a SendMessageEffect launched in the given scope; invoke
 * returns before sending finishes, so quick repeated sends run as separate concurrent coroutines.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.runtime.MutableState
import com.jalletia.one.community.model.PostDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SendChatMessageHandler(
    private val scope: CoroutineScope,
    private val fragment: ChatFragment,
    private val details: PostDetails,
    private val postId: Long,
    private val userIdState: MutableState<*>,
    private val tokenState: MutableState<*>
) : Function1<String, Unit> {
    override operator fun invoke(newMessage: String) {
        scope.launch(block = SendMessageEffect(fragment, details, newMessage, postId, userIdState, tokenState))
    }
}
