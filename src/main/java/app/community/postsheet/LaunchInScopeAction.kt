/*
 * Wraps a callback so that invoking it starts a coroutine in the given scope. The coroutine first
 * waits for the sheet to finish hiding, then runs the callback.
 */
package app.community.postsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class LaunchInScopeAction(
    val state: SheetState,
    val action: () -> Unit,
    val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.hide()
            action()
        }
    }
}
