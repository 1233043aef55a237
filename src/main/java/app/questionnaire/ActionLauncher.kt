package app.questionnaire

import android.content.Context
import app.image.ImageResult
import f2.z6_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The image result is never read; each call only launches runAction in the given scope.
 */
class ActionLauncher(
    private val scope: CoroutineScope,
    private val repository: z6_2,
    private val context: Context,
    private val text: String,
) : (ImageResult) -> Unit {
    override fun invoke(result: ImageResult) {
        scope.launch { runAction(repository, context, text) }
    }
}
