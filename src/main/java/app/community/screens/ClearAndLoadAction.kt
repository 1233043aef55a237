/*
 * Empties the given list state right away, then launches DismissAfterSuspendLambda, built from the
 * sheet state and completion callback, in the supplied coroutine scope.
 */
package app.community.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class ClearAndLoadAction(
    private val scope: CoroutineScope,
    private val items: MutableState<List<Long>>,
    private val repository: SheetState,
    private val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The list is cleared before the coroutine is launched, so the empty list is already set
        // when the launched work starts.
        items.value = emptyList()
        scope.launch(block = DismissAfterSuspendLambda(repository, onComplete))
    }
}
