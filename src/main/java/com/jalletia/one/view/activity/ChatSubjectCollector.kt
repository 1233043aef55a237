/*
 * Chat details are taken first from the marketplace post in the current UI state whose id matches
 * the subject's postId. If there is no such post, they come from the chatList entry with the same
 * chat token. chatList is the same SnapshotStateList that ChatCollectionCoroutine passes in, so
 * removals here reach any Compose UI that reads it. Steps run in a fixed order: enrich, publish to
 * the community view model, drop the old list entry, update the selected index, then show the
 * snackbar.
 */
package com.jalletia.one.view.activity

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModelLazy
import com.jalletia.one.R
import com.jalletia.one.community.model.domain.ChatSubject
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import com.jalletia.one.view.fragment.community.market.chat.SubjectDetails
import app.imagedata.MarketplaceLogger
import app.session.TextUtils2

// Handles an incoming chat subject: fills in post details, updates the chat list and shows a snackbar.
class ChatSubjectCollector(
    val uiStateViewModel: Lazy<CommunityUiStateViewModel>,
    val activity: MainActivity,
    val chatList: SnapshotStateList<SubjectDetails>
) {

    suspend operator fun invoke(chatSubject: ChatSubject) {
        MarketplaceLogger.getLogger().debug { "chatSubjectFun: chatSubject = $chatSubject" }
        val content = chatSubject as? ChatSubject.Content ?: return
        MarketplaceLogger.getLogger().debug { "chatSubjectFun process chatSubject = $content" }

        val uiState = uiStateViewModel.value.uiState.value
        val post = uiState.marketplacePostList?.firstOrNull { content.postId == it.id }
        val existingChat = chatList.firstOrNull { it.chatToken == content.chatToken }

        // Each field prefers the post and falls back to the existing chat. For example, with no
        // matching post and an existing chat priced 50, price stays 50. The subject then goes
        // through TextUtils2.orDash with the existing subject, or with null if there is no
        // existing chat.
        val subjectWithDetails = content.copy(
            subject = post?.title ?: TextUtils2.orDash(existingChat?.subject),
            imageFileFullPath = post?.imageFiles?.firstOrNull()?.fullPath
                ?: existingChat?.imageFileFullPath,
            postCategory = post?.postCategory ?: existingChat?.postCategory,
            applicantUserId = post?.applicantUserId ?: existingChat?.applicantUserId,
            price = post?.price ?: existingChat?.price
        )
        activity.communityViewModel.setChatSubject(subjectWithDetails)

        // Only the first entry with this chat token is removed, and this happens after the
        // enrichment above has read from it.
        chatList.find { it.chatToken == content.chatToken }?.let { chatList.remove(it) }

        // Counts entries whose isRead is false or null, plus one for the incoming chat. For
        // example, two unread entries left in the list give 3, which becomes the selected index.
        val unreadCount = chatList.count { it.isRead != true } + 1
        uiStateViewModel.value.setSelectedIndex(unreadCount)

        // The message names the correspondent. Tapping the snackbar view opens the market chat
        // through ChatLauncherClickListener kind 0, subject to that listener's 3-second tap guard.
        activity.showSnackbar(
            R.string.error_unknown,
            activity.getString(R.string.marketplace_notif, content.corespondent)
        ).view.setOnClickListener(
            ChatLauncherClickListener(activity, 0)
        )
    }

}
