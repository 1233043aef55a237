/*
 * A close handler object: invoking it launches a coroutine on the given scope that builds
 * ResetLoadingTaskAlt from the sheet state and visibility flag and runs it, so invoke returns at
 * once.
 */
package app.cyneza.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class HideSheetAction(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val visibleState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            ResetLoadingTaskAlt(sheetState, visibleState)()
        }
    }
}
