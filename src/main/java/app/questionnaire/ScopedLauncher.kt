/*
 * Adapts a no-argument callback into a coroutine that builds a DelayedAdvanceJob from the focus
 * manager, keyboard controller, start and end values and pager state, then runs it.
 */
package app.questionnaire

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.platform.SoftwareKeyboardController

class ScopedLauncher(
    private val scope: CoroutineScope,
    private val focusManager: FocusManager,
    private val host: SoftwareKeyboardController,
    private val startValue: Int,
    private val endValue: Int,
    private val callback: PagerState,
) : () -> Unit {
    /**
     * Each call launches a separate coroutine and returns before DelayedAdvanceJob completes.
     */
    override fun invoke() {
        // A fresh DelayedAdvanceJob is built inside the coroutine on every call.
        scope.launch { DelayedAdvanceJob(focusManager, host, startValue, endValue, callback).run() }
    }
}
