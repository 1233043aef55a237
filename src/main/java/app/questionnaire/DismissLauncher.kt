/*
 * Adapts a no-argument callback into a coroutine launch that passes the focus manager, keyboard
 * controller and onAction to DismissSheetEffect.
 */
package app.questionnaire

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.SoftwareKeyboardController

class DismissLauncher(
    private val scope: CoroutineScope,
    private val focusManager: FocusManager,
    private val host: SoftwareKeyboardController,
    private val onAction: () -> Unit,
) : () -> Unit {
    /**
     * Returns at once; DismissSheetEffect runs later in the launched coroutine.
     */
    override fun invoke() {
        // Each call starts its own coroutine, and repeated calls are not merged.
        scope.launch { DismissSheetEffect(focusManager, host, onAction) }
    }
}
