/*
 * Passes chat content straight to the service, without publishing any loading or result state.
 */
package app.community.events

import com.jalletia.one.community.model.domain.ChatMessage
import com.jalletia.one.community.viewmodel.CommunityViewModel

suspend fun CommunityViewModel.sendChatContent(content: ChatMessage.Content) {
    service.createChatContent(content)
}
