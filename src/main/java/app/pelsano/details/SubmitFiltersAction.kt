package app.pelsano.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.DataSource2

class SubmitFiltersAction(
    private val onApply: (List<Long>, List<Long>) -> Unit,
    private val selectedLevels: List<Long>,
    private val selectedCategories: List<Long>,
    private val scope: CoroutineScope,
    private val sheetState: DataSource2,
    private val onHidden: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // onApply runs synchronously, before the dismissal coroutine starts, so the selection is
        // delivered first.
        onApply(selectedLevels, selectedCategories)
        scope.launch(block = DelayedInvokeAction(sheetState, onHidden))
    }
}
