/*
 * Builds a dialog action callback that confirms the rejection for the primary action and dismisses
 * otherwise.
 */
package app.ui.screens

import com.jalletia.one.compose.components.AlertDialogAction

fun AlertActionHandler(
    onConfirmRejection: () -> Unit,
    onDismissDialog: () -> Unit,
): (AlertDialogAction) -> Unit = { actionType ->
    if (actionType == AlertDialogAction.PRIMARY_ACTION_CLICKED) {
        onConfirmRejection()
    } else {
        // Every action other than the primary click ends up here.
        onDismissDialog()
    }
}
