package app.questionnaire

import controller.QuestionnaireController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import s1.a1_2
import t3.m4_2

class ScopedLauncher(
    private val scope: CoroutineScope,
    private val sheetState: QuestionnaireController,
    private val host: m4_2,
    private val startValue: Int,
    private val endValue: Int,
    private val callback: a1_2,
) : () -> Unit {
    /**
     * Each call launches a separate coroutine and returns before applyRange completes.
     */
    override fun invoke() {
        scope.launch { applyRange(sheetState, host, startValue, endValue, callback) }
    }
}
