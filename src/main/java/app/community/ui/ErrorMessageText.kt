package app.community.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Snackbar message text shown next to the refresh button.
 */
class ErrorMessageText(
    private val uiState: SnackbarData,
) {
    @Composable
    operator fun invoke() {
        // Only the message from the visuals is shown; any action label in the snackbar data is not
        // drawn here.
        Text(
            text = uiState.visuals.message,
            style = errorMessageStyle,
        )
    }
}
