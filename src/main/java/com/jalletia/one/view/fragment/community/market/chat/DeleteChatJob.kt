package com.jalletia.one.view.fragment.community.market.chat

import com.jalletia.one.community.model.domain.ChatSubject
import kotlinx.coroutines.CoroutineScope
import res.R
import session.getUserToken

/**
 * Deletes one chat of the marketplace chat list: its local rows and its node in the realtime
 * database (the repository's createChatSubject does both).
 */
class DeleteChatJob(
    private val fragment: MarketChatFragment,
    private val chat: SubjectDetails,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.communityViewModel.chatRepository.createChatSubject(
            fragment.cacheViewModel.getUserToken() ?: "",
            ChatSubject.Content(
                chat.postId, chat.chatToken, chat.subject, chat.imageFileFullPath, chat.corespondent,
                chat.corespondentId, chat.lastMessageTimestamp, chat.lastMessage, chat.isRead,
                chat.postCategory, chat.applicantUserId, chat.price,
            ),
            fragment.getString(R.string.firebase_url),
        )
    }
}
