/*
 * Sends one chat message by passing the thread id, content and sender id straight to the community
 * service's createChatSubject call.
 */
package app.community.events

import com.jalletia.one.community.model.domain.ChatSubject
import com.jalletia.one.community.viewmodel.CommunityViewModel

class ChatMessageSender(
    private val viewModel: CommunityViewModel,
    private val threadId: String,
    private val content: ChatSubject.Content,
    private val senderId: String,
) {
    suspend fun send() {
        viewModel.communityService.createChatSubject(threadId, content, senderId)
    }
}
