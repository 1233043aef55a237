package app.questionnaire

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import app.obtavo.concierge.DispatchFunction
import app.ui3.ImeState
import androidx.compose.ui.window.DialogWindowProvider

class ModalSheetContent(
    private val visibleState: MutableState<ImeState>,
    private val onDismiss: () -> Unit,
    private val content: @Composable (ColumnScope) -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val currentView = LocalView.current
        // Keyed on both values so back presses use the current dismiss callback and state after
        // either changes.
        val onBackPressedDispatcher =
            remember(visibleState, onDismiss) { DismissOnCloseAction(onDismiss, visibleState) }
        BackHandler(onBack = onBackPressedDispatcher)
        val parent = currentView.parent
        // Only a view whose parent is a DialogWindowProvider gets the window callback; otherwise the content
        // renders without it.
        val windowHost = parent as? DialogWindowProvider
        val window = windowHost?.window
        if (window != null) {
            val dispatchFunction = remember(window, currentView) { DispatchFunction(1, window, currentView) }
            // Runs the window callback after composition when the sheet is hosted in a dialog window.
            SideEffect(dispatchFunction)
        }
        content(scope)
    }
}
