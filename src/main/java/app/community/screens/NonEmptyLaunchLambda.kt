/*
 * Callback that shows the given text in a snackbar from a new coroutine, and does nothing when the
 * text is null or empty.
 */
package app.community.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SnackbarHostState

class NonEmptyLaunchLambda(
    private val text: String?,
    private val scope: CoroutineScope,
    private val repository: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        if (!text.isNullOrEmpty()) {
            scope.launch { repository.showSnackbar(text) }
        }
    }
}
