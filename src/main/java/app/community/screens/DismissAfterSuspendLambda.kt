package app.community.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that hides [state] and then calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
fun DismissAfterSuspendLambda(
    state: SheetState,
    onDismiss: () -> Unit,
): suspend CoroutineScope.() -> Unit =
    {
        state.hide()
        onDismiss()
    }
