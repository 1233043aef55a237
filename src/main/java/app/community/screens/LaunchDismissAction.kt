package app.community.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches in [scope] a coroutine that hides [sheetState] and then calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
class LaunchDismissAction(
    val sheetState: SheetState,
    val onDismiss: () -> Unit,
    val scope: CoroutineScope,
) : () -> Unit {
    /**
     * Returns right after launching. The sheet hides later on the coroutine in scope, and
     * onDismiss runs only after that.
     */
    override fun invoke() {
        val dismiss = DismissAfterSuspendLambda(sheetState, onDismiss)
        scope.launch(block = dismiss)
    }
}
