package app.community.screens

import f2.l6_2
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that hides [sheetState] and then calls [onDismissRequest].
 */
fun DismissSuspendLambda(
    sheetState: l6_2,
    onDismissRequest: () -> Unit,
): suspend CoroutineScope.() -> Unit =
    {
        sheetState.b()
        onDismissRequest()
    }
