/*
 * Renders an icon button with ProfileComposables.closeIcon as content that calls onBack when
 * tapped.
 */
package profile.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Navigation icon content for AppBar
 */
@Composable
fun NavigationIconContent(onBack: () -> Unit) {
    IconButton(
        onClick = onBack,
        content = ProfileComposables.closeIcon
    )
}
