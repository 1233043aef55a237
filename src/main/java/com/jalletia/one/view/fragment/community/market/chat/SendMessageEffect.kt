package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.community.model.domain.ChatMessage
import com.jalletia.one.community.model.domain.ChatPayload
import com.jalletia.one.community.model.dto.ChatMessageDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Effect reacting to a message being sent.
 */
fun SendMessageEffect(
    host: ChatFragment,
    postDetails: PostDetails,
    category: String,
    userId: Long,
    messageInput: MutableState<String>,
    pendingMessage: MutableState<ChatMessage.Content?>
): suspend CoroutineScope.() -> Unit = {
    with(host) {
        // With no subject loaded or no correspondent id, the receiver is 0, and that 0 is logged
        // and sent as toUserId.
        val receiver = chatSubjectState.value?.corespondentId ?: 0L
        eventChannel.let { ch ->
            ch.log(UserIdLogMessage(userId))
            ch.log(IdLogMessage(receiver, 0))

            // Send message via the view model.
            with(communityViewModel) {
                // Both this message and the pending copy take their chat token from messageInput
                // and their text from category.
                val message = ChatMessageDto(
                    chatToken = messageInput.value,
                    marketplacePostId = postDetails.id,
                    toUserId = receiver,
                    message = category
                )
                // Launched without waiting, so the pending message below is stored at once,
                // whether the send later succeeds or fails.
                viewModelScope.launch(dispatchers.defaultRuntime()) {
                    sendChatMessage(message)
                }

                // Store pending message.
                pendingMessage.value = ChatMessage.Content(
                    System.currentTimeMillis(),
                    ChatPayload(
                        postDetails.id,
                        postDetails.title,
                        postDetails.postCategory,
                        postDetails.price,
                        postDetails.imageFiles?.firstOrNull()?.fullPath,
                        postDetails.applicantUserId,
                        userId,
                        host.userFullName,
                        receiver,
                        postDetails.applicantUserFullName,
                        category
                    ).toJson(),
                    1,
                    messageInput.value
                )
            }
        }
    }
}

/** The same effect for callers that hold the two states untyped (SendChatMessageHandler). */
@Suppress("UNCHECKED_CAST")
@JvmName("SendMessageEffectOfStates")
fun SendMessageEffect(
    host: ChatFragment,
    postDetails: PostDetails,
    category: String,
    userId: Long,
    messageInput: MutableState<*>,
    pendingMessage: MutableState<*>
): suspend CoroutineScope.() -> Unit =
    SendMessageEffect(
        host, postDetails, category, userId,
        messageInput as MutableState<String>,
        pendingMessage as MutableState<ChatMessage.Content?>
    )
