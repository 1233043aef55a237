/*
 * Clears focus, hides the keyboard when a controller is given, then calls onDismiss.
 */
package app.questionnaire

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

suspend fun DismissSheetEffect(
    controller: FocusManager,
    sheetState: SoftwareKeyboardController?,
    onDismiss: () -> Unit
) {
    controller.clearFocus()
    sheetState?.hide()
    onDismiss()
}
