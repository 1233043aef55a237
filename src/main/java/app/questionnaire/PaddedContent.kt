package app.questionnaire

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The content box is always emitted. The header box is added only when header is non-null, and it
 * comes after content: a full-width box inset by the inner padding, drawn over the content.
 */
@Composable
fun PaddedContent(
    header: (@Composable () -> Unit)?,
    content: @Composable (PaddingValues) -> Unit,
    innerPadding: PaddingValues,
) {
    Box(Modifier.fillMaxSize()) {
        content(innerPadding)
        if (header != null) {
            Box(Modifier.fillMaxWidth().padding(innerPadding)) {
                header()
            }
        }
    }
}
