/*
 * Wraps one string and shows it through a Material 3 Text with default styling.
 */
package app.questionnaire

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A plain text slot. */
class TextContent(@JvmField val text: String) {
    @Composable
    fun Content() {
        Text(text)
    }
}
