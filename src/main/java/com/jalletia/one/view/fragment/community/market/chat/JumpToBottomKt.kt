/*
 * Shows a floating action button whose vertical offset animates between a hidden and a shown
 * position as visible changes. The button is dropped from composition once the animated offset
 * stops being positive, so hiding takes effect before the animation reaches its end.
 */
@file:JvmName("JumpToBottomKt")

package com.jalletia.one.view.fragment.community.market.chat

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun JumpToBottomButton(
    visible: Boolean,
    onClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val transition = updateTransition(
        if (visible) Visibility.VISIBLE else Visibility.GONE,
        label = "JumpToBottom visibility animation"
    )
    // The offset runs from -32.dp to 32.dp, so every show or hide passes through 0.dp partway
    // along.
    val offsetY by transition.animateDp { visibilityState ->
        // Negative offset while hidden, positive while shown
        if (visibilityState == Visibility.GONE) (-32).dp else 32.dp
    }
    // While hiding, the button disappears as soon as the offset reaches 0.dp, not when it reaches
    // -32.dp. At exactly 0.dp it is absent.
    if (offsetY > 0.dp) {
        // Using y = -offsetY lifts the button upward, by 32.dp when it is fully shown.
        ExtendedFloatingActionButton(
            onClick = onClicked,
            modifier = modifier
                .offset(x = 0.dp, y = -offsetY)
                .height(36.dp),
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.primary,
            content = {}
        )
    }
}
