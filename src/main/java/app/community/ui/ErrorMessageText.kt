package app.community.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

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

/** The snackbar message: white on the snackbar's dark surface. */
internal val errorMessageStyle = TextStyle(color = Color.White, fontSize = 14.sp)
