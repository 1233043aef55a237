/*
 * Renders a Material snackbar from the given data, using the app's snackbar container colour and
 * black content.
 */
package app.community.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import app.compose.AppColors

/** Snackbar for the given data, in the app's snackbar colour. */
object StatusTextLambda {
    /**
     * Despite its name, paddingValues holds the SnackbarData that is passed straight to Snackbar.
     */
    @Composable
    operator fun invoke(
        paddingValues: SnackbarData,
    ) {
        // The content colour is fixed black and does not come from AppColors.
        val contentColor = Color.Black
        Snackbar(
            paddingValues,
            containerColor = AppColors.snackbarColor,
            contentColor = contentColor,
        )
    }
}
