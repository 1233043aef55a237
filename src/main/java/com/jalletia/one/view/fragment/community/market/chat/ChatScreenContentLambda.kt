package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class ChatScreenContentLambda(
    private val fragment: MarketChatFragment,
    private val sortState: MutableState<ChatSort>,
    private val chatItemsState: MutableState<SubjectDetails?>,
    private val userIdState: MutableState<Long>
)  {
    /**
     * onBack, onToggleSort and onMessageDelete are rebuilt only when the fragment changes;
     * onMessageClick has no key, so it keeps its first state holders.
     */
    @Composable
    operator fun invoke() {
        ChatScreen(
            subjects = fragment.chatItems,
            sorting = sortState.value,
            onBack = remember(fragment) { { ChatActionHandler(fragment, 0).invoke(); Unit } },
            onToggleSort = remember(fragment) { ChatSortChangeHandler(fragment, sortState) },
            onMessageDelete = remember(fragment) { ChatListCallback(fragment, 0) },
            onMessageClick = remember { ChatStateLambda(chatItemsState, userIdState) },
        )
    }
}
