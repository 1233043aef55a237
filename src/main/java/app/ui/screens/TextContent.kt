/*
 * Wraps a string in composable content that shows it as Material 3 text.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

fun TextContent(text: String): @Composable () -> Unit = {
    Text(
        text = text
    )
}
