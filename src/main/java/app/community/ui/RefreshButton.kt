package app.community.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Icon button with a refresh icon that runs [onRetry] when clicked.
 */
class RefreshButton(
    private val onRetry: () -> Unit,
    private val tint: Color,
) {
    @Composable
    operator fun invoke() {
        // A click runs onRetry. ResultContent passes the snackbar content color as the tint.
        IconButton(
            onClick = onRetry,
            content = {
                RefreshIcon(tint).invoke()
            },
        )
    }
}
