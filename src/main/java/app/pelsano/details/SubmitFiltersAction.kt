/*
 * Hands the selected level and category lists to onApply synchronously, then launches
 * DelayedInvokeAction in scope with the sheet state and onHidden. The callback has therefore
 * already run before that coroutine starts.
 */
package app.pelsano.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SubmitFiltersAction(
    private val onApply: (List<Long>, List<String>) -> Unit,
    private val selectedLevels: List<Long>,
    private val selectedCategories: List<String>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onHidden: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onApply(selectedLevels, selectedCategories)
        scope.launch(block = DelayedInvokeAction(sheetState, onHidden))
    }
}
