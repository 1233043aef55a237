/*
 * Builds one Material snackbar from a given SnackbarData. The container is rounded, padded and
 * filled with the primary color. Its body is the snackbar's message text, and its action slot is a
 * refresh button that calls the retry callback.
 */
package app.community.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Snackbar showing the message with a refresh button as its action.
 */
class ResultContent(
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val onRetry: () -> Unit,
) {
    @Composable
    operator fun invoke(data: SnackbarData) {
        // The secondary color is used twice: as the snackbar's content color and as the refresh
        // icon's tint.
        Snackbar(
            modifier = Modifier.padding(16.dp),
            action = { RefreshButton(onRetry, secondaryColor).invoke() },
            shape = RoundedCornerShape(8.dp),
            containerColor = primaryColor,
            contentColor = secondaryColor,
            content = { ErrorMessageText(data).invoke() },
        )
    }
}
