/*
 * Lays out a chat screen as a column: the post header at the top, the message list filling the
 * space in between, and the input bar at the bottom. The column takes the scaffold's padding
 * values. The input bar is kept above the navigation bar and the on-screen keyboard, and an 8dp
 * spacer is added while the keyboard is open.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.community.model.PostDetails
import kotlinx.coroutines.CoroutineScope
import app.ui3.ImeState
import androidx.compose.foundation.lazy.LazyListState

class ChatListContent(
    private val postId: Long,
    private val title: String,
    private val body: String,
    private val postDetails: PostDetails,
    private val author: f3.c_2,
    private val onClick: () -> Unit,
    private val showActions: Boolean,
    private val comments: List<ChatMessageItem2>,
    private val listState: LazyListState,
    private val onTextChange: (String) -> Unit,
    private val scope: CoroutineScope,
    private val uiState: MutableState<ImeState>
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            PostChatScreen(
                postId,
                title,
                body,
                postDetails,
                author,
                onClick,
                showActions
            )
            // With weight(1f), the list takes all the height left after the header and the input
            // bar, which keeps the bar pinned to the bottom.
            ChatMessageList(comments, postId, listState, Modifier.weight(1f))
            // Each windowInsetsPadding consumes the insets it applies, so the IME padding adds
            // only the part of the keyboard that extends past the navigation bar.
            val inputModifier = Modifier
                .windowInsetsPadding(WindowInsets.navigationBars)
                .windowInsetsPadding(WindowInsets.ime)
            // Keying remember on scope and listState keeps the same callback instance across
            // recompositions until either of them changes.
            val onFocus: () -> Unit = remember(scope, listState) {
                ChatListAction(0, scope, listState)
            }
            ChatInputBar(onTextChange, inputModifier, onFocus)
            // Reading uiState.value here subscribes this composable to recomposition when the
            // keyboard state changes.
            if (uiState.value.isKeyboardOpen) {
                Spacer(Modifier.size(8.dp))
            }
        }
    }
}
