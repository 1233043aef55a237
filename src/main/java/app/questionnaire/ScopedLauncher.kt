package app.questionnaire

import controller.QuestionnaireController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.platform.SoftwareKeyboardController

class ScopedLauncher(
    private val scope: CoroutineScope,
    private val sheetState: QuestionnaireController,
    private val host: SoftwareKeyboardController,
    private val startValue: Int,
    private val endValue: Int,
    private val callback: PagerState,
) : () -> Unit {
    /**
     * Each call launches a separate coroutine and returns before applyRange completes.
     */
    override fun invoke() {
        scope.launch { applyRange(sheetState, host, startValue, endValue, callback) }
    }
}
