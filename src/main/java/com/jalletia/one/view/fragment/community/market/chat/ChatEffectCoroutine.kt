/*
 * Keeps the fragment's chat list in step with a stream of chat subjects. start() does nothing
 * unless enabledState is true; otherwise it launches ChatSubjectLoader in the given scope, which
 * subscribes to the repository stream and hands each new value to a fresh ChatSubjectCollector.
 * The collector fills a content subject's post fields, pushes it to the view model and replaces
 * its entry in fragment.chatItems, the list all three classes share.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.jalletia.one.community.model.domain.ChatSubject
import app.community.CommunityUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import resources.R
import session.getUserToken
import text.TextUtils

class ChatEffectCoroutine(
    private val fragment: MarketChatFragment,
    private val scope: CoroutineScope,
    private val enabledState: MutableState<Boolean>,
    private val postDetailsState: State<CommunityUiState>,
    private val sortState: MutableState<ChatSort>,
)  {
    fun start() {
        if (enabledState.value) {
            fragment.eventSink.log { "Mono" }

            fragment.eventSink.log { "=============> chatItems.size = ${fragment.chatItems.size}" }

            // Loading runs in the caller's scope, so cancelling that scope ends the subscription;
            // start() itself returns at once.
            scope.launch {
                ChatSubjectLoader(fragment, postDetailsState, sortState).load()
            }
        }
    }

    class ChatSubjectLoader(
        private val fragment: MarketChatFragment,
        private val postDetailsState: State<CommunityUiState>,
        private val sortState: MutableState<ChatSort>,
    ) {
        suspend fun load() {
            val model = fragment.communityViewModel
            // A missing token becomes an empty string rather than stopping the load.
            val userToken = fragment.cacheViewModel.getUserToken() ?: ""
            val firebaseUrl = fragment.getString(R.string.firebase_url)

            // distinctUntilChanged drops a value equal to the one before it, and collectLatest
            // cancels the handler for an older value when a newer one arrives.
            model.chatRepository
                .observeChatSubjects(userToken, firebaseUrl)
                .distinctUntilChanged()
                .collectLatest { subject ->
                    ChatSubjectCollector(fragment, postDetailsState, sortState).collect(subject)
                }
        }

        class ChatSubjectCollector(
            private val fragment: MarketChatFragment,
            private val postDetailsState: State<CommunityUiState>,
            private val sortState: MutableState<ChatSort>,
        ) {
            fun collect(subject: ChatSubject) {
                fragment.eventSink.log { "ChatSubject = ${subject.javaClass.simpleName}" }
                // Subjects of any other type are only logged and leave the list untouched.
                if (subject is ChatSubject.Content) {
                    fragment.eventSink.log { "ChatSubject.Content = $subject" }
                    val details = postDetailsState.value.marketplacePostList
                        ?.find { it.id == subject.postId }
                    val subjects = fragment.chatItems
                    val currentSubject = subjects.firstOrNull { it.chatToken == subject.chatToken }
                    // Each field prefers the matching post from marketplacePostList and falls back
                    // to the entry already in the list; for example, with no matching post and an
                    // existing entry priced 100, price stays 100.
                    val updatedSubject = subject.copy(
                        subject = details?.title ?: TextUtils.orDash(currentSubject?.subject),
                        imageFileFullPath = details?.imageFiles?.firstOrNull()?.fullPath
                            ?: currentSubject?.imageFileFullPath,
                        postCategory = details?.postCategory ?: currentSubject?.postCategory,
                        applicantUserId = details?.applicantUserId ?: currentSubject?.applicantUserId,
                        price = details?.price ?: currentSubject?.price,
                    )

                    fragment.communityViewModel.updateChatSubject(updatedSubject)

                    // sorted subject array add items
                    val item = subjects.find { it.chatToken == subject.chatToken }
                    item?.let {
                        subjects.remove(item)
                    }
                    // Newest-to-oldest puts the update at the top; any other sort appends it at
                    // the end.
                    if (sortState.value == ChatSort.NEWEST_TO_OLDEST) {
                        subjects.add(0, updatedSubject.toChatItem())
                    } else {
                        subjects.add(updatedSubject.toChatItem())
                    }
                }
            }
        }
    }
}
