/*
 * Click callback that launches a coroutine in scope, suspends on sheetState.hide() and calls
 * onHidden only after the hide finishes. If the hide is cancelled, onHidden is never called.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.opc.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

class SheetHideLauncher(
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
