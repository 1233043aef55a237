/*
 * Wraps a string in a composable lambda that shows it as Text.
 */
package profile.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

fun TextContent(text: String): @Composable () -> Unit = {
    Text(text)
}
