/*
 * Turns a coroutine launch into a plain callback with no arguments: each call starts a new
 * HideThenAdvance run on the given scope, passing the focus manager, keyboard controller, retry
 * count, pager and finish callback.
 */
package app.questionnaire

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class LaunchTask(
    private val scope: CoroutineScope,
            val source: FocusManager,
            val request: SoftwareKeyboardController,
            val retryCount: Int,
            val controller: PagerState,
            val onFinished: (Any) -> Unit
) : () -> Unit {

    override operator fun invoke() {
        scope.launch { HideThenAdvance(source, request, retryCount, controller, onFinished).run() }
    }
}
