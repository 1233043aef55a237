package app.questionnaire

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CardMessageContent(
    @JvmField val snackbarData: SnackbarData,
    @JvmField val paddingValues: PaddingValues
) {
    @Composable
    operator fun invoke() {
        // The text always comes from the message of the snackbar's visuals, and nothing here
        // stores it.
        Text(
            snackbarData.visuals.message,
            Modifier.padding(paddingValues),
            style = SnackbarComponents.snackbarTextStyle,
        )
    }
}
