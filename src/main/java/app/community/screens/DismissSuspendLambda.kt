package app.community.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that hides [sheetState] and then calls [onDismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
fun DismissSuspendLambda(
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
): suspend CoroutineScope.() -> Unit =
    {
        sheetState.hide()
        onDismissRequest()
    }
