package app.questionnaire

import controller.QuestionnaireController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import t3.m4_2

class DismissLauncher(
    private val scope: CoroutineScope,
    private val sheetState: QuestionnaireController,
    private val host: m4_2,
    private val onAction: () -> Unit,
) : () -> Unit {
    /**
     * Returns at once; dismissSheet runs later in the launched coroutine.
     */
    override fun invoke() {
        scope.launch { dismissSheet(sheetState, host, onAction) }
    }
}
