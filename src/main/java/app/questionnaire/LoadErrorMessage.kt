/*
 * Shows a snackbar with the unable_to_load_value string formatted with the photo URL; run suspends
 * while the snackbar is on screen.
 */
package app.questionnaire

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import res.StringResIds

internal class LoadErrorMessage(
    private val dataCallback: SnackbarHostState,
    private val context: Context,
    private val photoUrl: String
) {
    suspend fun run() {
        dataCallback.showSnackbar(context.getString(StringResIds.unable_to_load_value, photoUrl))
    }
}
