/*
 * Renders the given string in a Text with default styling.
 */
package app.signup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class TitleText(private val text: String) {
    @Composable
    operator fun invoke() {
        Text(text = text)
    }
}
