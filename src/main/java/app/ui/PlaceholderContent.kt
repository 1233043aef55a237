/*
 * Shared composable slots: an empty label and a light grey divider.
 */
package app.ui

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object PlaceholderContent {
    /**
     * Renders nothing at all.
     */
    val placeholderLabel: @Composable () -> Unit = {}
    val placeholderEmpty: @Composable () -> Unit = {
        HorizontalDivider(color = Color(0xFFEBEBEB))
    }
}
