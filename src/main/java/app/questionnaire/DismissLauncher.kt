package app.questionnaire

import androidx.compose.ui.focus.FocusManager as QuestionnaireController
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
     * Returns at once; DismissSheetEffect runs later in the launched coroutine.
     */
    override fun invoke() {
        scope.launch { DismissSheetEffect(sheetState, host, onAction) }
    }
}
