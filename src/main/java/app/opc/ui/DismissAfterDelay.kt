/*
 * Suspends while the sheet animates hidden, then calls onHidden; an exception or cancellation
 * during hide skips the callback.
 */
package app.opc.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Hides the sheet, then reports the dismissal. */
@OptIn(ExperimentalMaterial3Api::class)
class DismissAfterDelay(
    val sheetState: SheetState,
    val onHidden: () -> Unit,
) {
    suspend operator fun invoke() {
        sheetState.hide()
        onHidden()
    }
}
