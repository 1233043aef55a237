/*
 * Wraps a string so it can later be drawn as a Material 3 Text.
 */
package profile.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class SubtitleText(val text: String) {
    @Composable
    operator fun invoke() {
        Text(text)
    }
}
