package app.community.postsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.community.CommunityUiState
import app.imagedata.MarketplaceLogger
import app.session.orDash
import session.getUserToken
import com.jalletia.one.common.viewmodel.InMemoryCacheViewModel
import com.jalletia.one.community.model.domain.ChatSubject
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import com.jalletia.one.view.fragment.community.market.chat.SubjectDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Composable
fun ChatSyncLauncher(
    scope: CoroutineScope,
    enabled: State<Boolean>,
    cacheViewModel: InMemoryCacheViewModel,
    communityViewModel: CommunityViewModel,
    chatToken: String,
    chats: MutableList<SubjectDetails>,
    uiStateViewModel: CommunityUiStateViewModel,
    postsState: State<CommunityUiState>
) {
    // Keyed on Unit, so this runs once when the composable enters composition. `enabled` is read
    // only then, and later changes to it are ignored.
    LaunchedEffect(key1 = Unit) {
        if (enabled.value.not()) return@LaunchedEffect
        MarketplaceLogger.getLogger().debug { "Starting chat sync" }
        MarketplaceLogger.getLogger().debug { "Chat sync cache ready: ${cacheViewModel.javaClass.simpleName}" }
        // Collect in the caller's scope so the sync outlives this effect
        scope.launch {
            // A missing user token falls back to an empty string instead of skipping the
            // observation.
            val userToken = cacheViewModel.getUserToken() ?: ""
            val chatFlow = communityViewModel.chatRepository.observeChatSubjects(userToken, chatToken).distinctUntilChanged()
            // Repeated equal subjects are dropped. A newer subject cancels any unfinished handling
            // of the previous one.
            chatFlow.collectLatest {
                MarketplaceLogger.getLogger().debug { "Chat subject received: ${it::class.simpleName}" }
                if (it is ChatSubject.Content) {
                    MarketplaceLogger.getLogger().debug { "Chat content for post ${it.postId}" }
                    val snapshot = postsState.value
                    //Retrieve post
                    val post = snapshot.marketplacePostList?.find { post -> post.id == it.postId }

                    val sub = chats.find { chatItem -> chatItem.chatToken == it.chatToken }
                    // Details from the matching post take precedence. Otherwise the existing chat
                    // item's values are used, and the title falls back to orDash.
                    val newChatSubject = it.copy(
                        subject = post?.title ?: sub?.subject.orDash(),
                        imageFileFullPath = post?.imageFiles?.firstOrNull()?.fullPath
                            ?: sub?.imageFileFullPath,
                        postCategory = post?.postCategory ?: sub?.postCategory,
                        applicantUserId = post?.applicantUserId ?: sub?.applicantUserId,
                        price = post?.price ?: sub?.price
                    )

                    communityViewModel.updateChatSubject(newChatSubject)
                    // Only the first chat with this token is removed.
                    chats.find { chatItem -> chatItem.chatToken == it.chatToken }
                        ?.let { existing -> chats.remove(existing) }
                    // A null isRead counts as unread. The extra one counts the incoming chat, so
                    // two unread remaining gives index 3.
                    val unread = chats.count { it.isRead != true } + 1
                    uiStateViewModel.setSelectedIndex(unread)
                }
            }
        }
    }
}
