package app.questionnaire

import android.content.Context
import androidx.compose.material3.SnackbarHostState

/**
 * The action ActionLauncher runs when a photo fails to load: the "unable to load" snackbar for that URL
 * (LoadErrorMessage), suspending until it is dismissed.
 */
internal suspend fun runAction(snackbarState: SnackbarHostState, context: Context, photoUrl: String) {
    LoadErrorMessage(snackbarState, context, photoUrl).run()
}
