package app.opc.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.DataSource2

class SheetHideAction(
    private val sheetState: DataSource2,
    private val onHidden: () -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        // Launched in its own coroutine so invoke() returns to the caller at once.
        scope.launch { DismissAfterDelay(sheetState, onHidden) }
    }
}
