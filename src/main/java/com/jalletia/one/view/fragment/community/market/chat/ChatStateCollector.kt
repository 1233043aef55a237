/*
 * Watches the community view model's chat subject stream and turns each successful result into the
 * fragment's current chat subject. Each emission is logged first, and only SUCCESS resources that
 * are not the unknown-error marker are handled. Existing content is used as it is; otherwise a
 * fresh subject is built from postDetails and registered through addChatSubject. After that,
 * mutableChatSubject is set to the unknown-error resource, which the isUnknownError check treats
 * as nothing to process.
 */
package com.jalletia.one.view.fragment.community.market.chat

import app.util.ResourceUtils
import com.jalletia.common.model.Status
import com.jalletia.one.community.model.domain.ChatSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import app.callbacks.ChatSubjectLogSupplier
import java.util.UUID

class ChatStateCollector(
    private val viewModel: ChatFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        // collectLatest cancels the handling of an older value that is still running when a newer
        // one arrives.
        viewModel.communityViewModel.chatSubject.collectLatest { resource ->
            viewModel.eventChannel.debug(DebugMessageSupplier(resource, 0))
            when (resource.status) {
                Status.SUCCESS -> {
                    val shouldProcessChat = !ResourceUtils.isUnknownError(resource)
                    if (shouldProcessChat) {
                        // A null or non-Content payload gives null, which leads to building a new
                        // subject with a random UUID token and the current time.
                        val content = resource.data as? ChatSubject.Content
                        // Without an existing chat subject, a new one is built from the post
                        viewModel.chatSubjectState.value = content ?: ChatSubject.Content(
                            postId = viewModel.postDetails.id,
                            chatToken = UUID.randomUUID().toString(),
                            subject = viewModel.postDetails.title,
                            imageFileFullPath = viewModel.postDetails.imageFiles?.firstOrNull()?.fullPath,
                            corespondent = viewModel.postDetails.applicantUserFullName,
                            corespondentId = viewModel.postDetails.applicantUserId,
                            lastMessageTimestamp = System.currentTimeMillis(),
                            isRead = true,
                            postCategory = viewModel.postDetails.postCategory,
                            applicantUserId = viewModel.postDetails.applicantUserId,
                            price = viewModel.postDetails.price,
                        ).also {
                            // The log call and addChatSubject run only for a newly built subject,
                            // not for one that came with the resource.
                            viewModel.eventChannel.debug(ChatDebugSupplier(it, 0))
                            viewModel.communityViewModel.addChatSubject(it)
                        }
                        // content is null here when the subject was just built, so this log does
                        // not show the new subject.
                        viewModel.eventChannel.debug(ChatSubjectLogSupplier(content, 1))
                        viewModel.communityViewModel.mutableChatSubject.value = ResourceUtils.unknownErrorResource()
                    }
                }
                else -> Unit
            }
        }
    }
}
