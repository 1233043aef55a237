/*
 * Handles a chosen post by resolving it and opening ChatFragment on the back stack. A post with id
 * 0 is rebuilt from pendingId and the draft's fields. The pending id is then cleared, and the
 * resolved post is logged and passed on.
 */
package com.jalletia.one.view.fragment.community.market.chat

import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.system.model.SystemFile
import app.session.TextUtils2
import androidx.compose.runtime.MutableState

class PostDetailsSubmitHandler(
    private val fragment: MarketChatFragment,
    private val pendingId: MutableState<Long>,
    private val draftState: MutableState<SubjectDetails?>,
) : Function1<PostDetails, Unit> {
    override fun invoke(post: PostDetails) {
        // Example: a post with id 0, a pendingId of 42 and a null draft give id 42,
        // applicantUserId 0 and a single SystemFile with a null path.
        val resolved = if (post.id == 0L) PostDetails(
            id = pendingId.value,
            title = TextUtils2.orDash(draftState.value?.subject),
            postCategory = draftState.value?.postCategory,
            applicantUserId = draftState.value?.applicantUserId ?: 0L,
            applicantUserFullName = draftState.value?.corespondent,
            price = draftState.value?.price,
            imageFiles = listOf(
                SystemFile(
                    fullPath = draftState.value?.imageFileFullPath,
                ),
            ),
        ) else post
        // isUpdate is read from the incoming post, not resolved, so a rebuilt post never shows
        // ChatFragment's post button.
        val isUpdate = post.id != 0L
        fragment.eventSink.debug(ChatActionFunction(0, resolved))
        // This is cleared after resolved has read it, so the pending id is used once. The clearing
        // happens even when mainActivity is null and nothing opens.
        pendingId.value = 0L
        fragment.mainActivity?.navigateTo(
            newScreen = ChatFragment.Factory.newInstance(
                channelName = draftState.value?.corespondent.orEmpty(),
                postDetails = resolved,
                message = fragment.message,
                categories = fragment.categories,
                reportReasons = fragment.reportReasons,
                marketplaceSettings = fragment.settings,
                showPostButton = isUpdate,
            ),
            addToBackStack = true,
        )
    }
}
