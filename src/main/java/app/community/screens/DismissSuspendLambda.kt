package app.community.screens

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that hides [sheetState] and then calls [onDismissRequest].
 */
fun DismissSuspendLambda(
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
): suspend CoroutineScope.() -> Unit =
    {
        sheetState.b()
        onDismissRequest()
    }
