/*
 * A composable that wraps the Material 3 OutlinedButton and takes a click action, a modifier,
 * content padding and a row of content such as an icon.
 */
package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A small outlined button holding an icon (a post's remove action). */
@Composable
fun IconActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Each argument goes straight through, so the padding stays ButtonDefaults.ContentPadding
    // unless the caller passes its own.
    OutlinedButton(onClick = onClick, modifier = modifier, contentPadding = contentPadding, content = content)
}
