package app.pelsano.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.DataSource2

class HideSheetAction(
    private val sheetState: DataSource2,
    private val onHidden: () -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // onHidden runs only after hide() returns inside this coroutine, never before.
        scope.launch {
            sheetState.hide()
            onHidden()
        }
    }
}
