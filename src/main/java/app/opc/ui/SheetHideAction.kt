/*
 * Click callback that hides a bottom sheet by launching DismissAfterDelay with sheetState and
 * onHidden in scope. It returns without waiting for that coroutine.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.opc.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

class SheetHideAction(
    private val sheetState: SheetState,
    private val onHidden: () -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        scope.launch { DismissAfterDelay(sheetState, onHidden) }
    }
}
