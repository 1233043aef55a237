/*
 * Puts ComposableLambdas.backIconContent inside an IconButton and passes each tap to onClick.
 */
package app.calnolor

import androidx.compose.runtime.Composable
import androidx.compose.material3.IconButton

@Composable
fun ActionButtonContent(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        content = ComposableLambdas.backIconContent,
    )
}
