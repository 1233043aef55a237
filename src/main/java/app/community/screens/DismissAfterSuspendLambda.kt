package app.community.screens

import f2.l6_2
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that hides [state] and then calls [onDismiss].
 */
fun DismissAfterSuspendLambda(
    state: l6_2,
    onDismiss: () -> Unit,
): suspend CoroutineScope.() -> Unit =
    {
        state.b()
        onDismiss()
    }
