/*
 * A composable that draws a non-null string at full width with the given alignment; unlike
 * DialogOrTextContent, it has no custom-view branch.
 */
package app.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

class TextContent(
    val text: String,
    val textAlign: TextAlign
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text,
            Modifier.fillMaxWidth(),
            textAlign = textAlign
        )
    }
}
