/*
 * Being a plain () -> Unit, it can be passed wherever a click or dismiss callback is expected.
 * Each invoke launches a fresh coroutine and returns at once, so repeated taps can start
 * overlapping hides.
 */
package app.community.postsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides the sheet in [coroutineScope], then calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SheetDismissAction(
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { PostSheetCloseCoroutine(sheetState, onDismiss) }
    }
}
