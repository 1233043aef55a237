package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class ChatScreenContentLambda(
    private val fragment: MarketChatFragment,
    private val sortState: MutableState<ChatSort>,
    private val chatItemsState: MutableState<ChatItems>,
    private val userIdState: MutableState<Long>
)  {
    /**
     * onBack, onSend and onMessage are rebuilt only when the fragment changes; onItem has no key,
     * so it keeps its first state holders.
     */
    @Composable
    operator fun invoke() {
        ChatScreen(
            chatItems = fragment.chatItems,
            sort = sortState.value,
            onBack = remember(fragment) { ChatBackAction(fragment, 0) },
            onSend = remember(fragment) { ChatSendAction(fragment, sortState) },
            onMessage = remember(fragment) { ChatMessageAction(fragment, 0) },
            onItem = remember { ChatItemAction(0, chatItemsState, userIdState) },
        )
    }
}
