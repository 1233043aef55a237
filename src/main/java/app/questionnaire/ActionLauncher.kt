/*
 * Turns an image load failure into a launched coroutine that calls runAction with values fixed at
 * construction.
 */
package app.questionnaire

import android.content.Context
import coil.compose.AsyncImagePainter
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionLauncher(
    private val scope: CoroutineScope,
    private val repository: SnackbarHostState,
    private val context: Context,
    private val text: String,
) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(result: AsyncImagePainter.State.Error) {
        // The error state is not used, and invoke returns before runAction runs.
        scope.launch { runAction(repository, context, text) }
    }
}
