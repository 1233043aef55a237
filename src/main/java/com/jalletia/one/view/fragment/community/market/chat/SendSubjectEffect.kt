/*
 * Returns a coroutine block that copies a Subject field by field into a ChatSubject.Content. It
 * then passes that content, the session's user token and the Firebase URL string resource to the
 * view model's sendChatSubject. The send runs on a newly launched coroutine, so the block returns
 * without waiting for it.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.lifecycle.viewModelScope
import com.jalletia.one.R
import com.jalletia.one.community.model.domain.ChatSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import session.userTokenOf

/**
 * Effect sending the chat subject through the view model.
 */
fun SendSubjectEffect(
    host: MarketChatFragment,
    subject: Subject
): suspend CoroutineScope.() -> Unit = {
    with(host.communityViewModel) {
        // When the session yields no token, an empty string is sent and the call still goes ahead.
        val userToken = userTokenOf(host.userSession) ?: ""
        val content = ChatSubject.Content(
            postId = subject.postId,
            chatToken = subject.chatToken,
            subject = subject.subject,
            imageFileFullPath = subject.imageFileFullPath,
            corespondent = subject.corespondent,
            corespondentId = subject.corespondentId,
            lastMessageTimestamp = subject.lastMessageTimestamp,
            lastMessage = subject.lastMessage,
            isRead = subject.isRead,
            postCategory = subject.postCategory,
            applicantUserId = subject.applicantUserId,
            price = subject.price
        )
        val firebaseUrl = host.getString(R.string.firebase_url)
        // Launched in viewModelScope, so the send outlives the calling effect's scope and is
        // cancelled only when the view model is cleared.
        viewModelScope.launch(dispatchers.defaultRuntime()) {
            sendChatSubject(
                userToken = userToken,
                subject = content,
                firebaseUrl = firebaseUrl
            )
        }
    }
}
