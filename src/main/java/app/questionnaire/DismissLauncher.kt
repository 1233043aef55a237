package app.questionnaire

import controller.QuestionnaireController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.SoftwareKeyboardController

class DismissLauncher(
    private val scope: CoroutineScope,
    private val sheetState: QuestionnaireController,
    private val host: SoftwareKeyboardController,
    private val onAction: () -> Unit,
) : () -> Unit {
    /**
     * Returns at once; dismissSheet runs later in the launched coroutine.
     */
    override fun invoke() {
        scope.launch { dismissSheet(sheetState, host, onAction) }
    }
}
