/*
 * Defines the send button's content as a 32 dp square image of the send icon. The send-message
 * string is its content description for accessibility services.
 */
package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.R

/**
 * Held as a top-level lambda value so ChatSendButtonHolder hands the same instance to the button.
 * The 32 dp icon fits inside the 34 dp button in ChatInputField, whose content padding is zero.
 */
val SendButtonContent: @Composable RowScope.() -> Unit = {
    val icon = painterResource(R.drawable.send_message)
    val text = stringResource(R.string.send_message)
    val iconSize = 32.dp
    Image(
        painter = icon,
        contentDescription = text,
        modifier = Modifier
            .width(iconSize)
            .height(iconSize)
    )
}
