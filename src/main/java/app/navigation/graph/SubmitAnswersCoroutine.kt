/*
 * Shows the pending snackbar message through the shared SnackbarHostState. The work is launched in
 * the given scope, so invoke returns without waiting for the snackbar to be dismissed.
 */
package app.navigation.graph

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SnackbarHostState
import surveys.QuestionnaireFragment

internal class SubmitAnswersCoroutine(
    private val viewModel: QuestionnaireFragment,
    private val scope: CoroutineScope,
    private val repository: SnackbarHostState
) {
    suspend operator fun invoke() {
        // Null means nothing is pending. An empty string is skipped too and, unlike a message that
        // was shown, stays set.
        val baseUrl = viewModel.snackbarMessage.value ?: return
        if (baseUrl.isNotEmpty()) {
            scope.launch {
                repository.showSnackbar(baseUrl)
                // The text is cleared after showSnackbar returns, so it is shown only once.
                viewModel.snackbarMessage.value = null
            }
        }
    }
}
