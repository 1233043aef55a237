/*
 * Starts a coroutine that animates the sheet to hidden and calls onHidden only after hide()
 * returns. If hide() is cancelled, onHidden never runs.
 */
package app.pelsano.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
class HideSheetAction(
    private val sheetState: SheetState,
    private val onHidden: () -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.hide()
            onHidden()
        }
    }
}
