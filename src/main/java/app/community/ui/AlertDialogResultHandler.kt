/*
 * Routes an alert dialog result to one of two callbacks: the primary button confirms the captured
 * attendance action, and any other result dismisses.
 */
package app.community.ui

import com.jalletia.one.compose.components.AlertDialogAction
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction

internal class AlertDialogResultHandler(
    private val onConfirm: (EbAttendanceAction) -> Unit,
    private val action: EbAttendanceAction,
    private val onDismiss: () -> Unit
) : (AlertDialogAction) -> Unit {
    override fun invoke(dialogAction: AlertDialogAction) {
        if (dialogAction == AlertDialogAction.PRIMARY_ACTION_CLICKED) {
            onConfirm(action)
        } else {
            onDismiss()
        }
    }
}
