/*
 * Draws the dialog body: the fragment's customView at full width when there is one, otherwise the
 * text with the given alignment.
 */
package app.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView

class DialogOrTextContent(
    val alertDialog: AlertDialogFragment,
    val text: String?,
    val textAlign: TextAlign,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val customView = alertDialog.customView

        // customView wins even when text is set, and with both null nothing is drawn.
        when {
            customView != null -> {
                // The factory returns the existing view rather than building a new one.
                AndroidView(factory = { customView }, modifier = Modifier.fillMaxWidth())
            }
            text != null -> {
                Text(
                    text,
                    Modifier.fillMaxWidth(),
                    textAlign = textAlign
                )
            }
        }
    }
}
