/*
 * Exposes SendButtonContent as the row content that ChatInputField passes to its send button.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ChatSendButtonHolder {
    val sendButtonContent: @Composable RowScope.() -> Unit = SendButtonContent
}
