/*
 * Hides the sheet, suspending until the animation ends, then runs the dismiss callback.
 */
package app.community.postsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun PostSheetCloseCoroutine(
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    sheetState.hide()
    // Reached only if hide completes; a cancelled hide skips onDismiss.
    onDismiss()
}
