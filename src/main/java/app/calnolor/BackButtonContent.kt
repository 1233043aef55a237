/*
 * Wraps a click callback in a Material 3 icon button whose content is a shared back-icon lambda,
 * drawn when invoked from a composable.
 */
package app.calnolor

import androidx.compose.runtime.Composable
import androidx.compose.material3.IconButton

class BackButtonContent(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick,
            content = ComposableLambdas.backIconContent,
        )
    }
}
