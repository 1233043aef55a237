package app.feedback.callbacks

import androidx.appcompat.widget.PopupMenu

/** A tap on the request-type field opens the popup of request types (kind 0). */
class AlertDialogButtons(
    private val kind: Int,
    private val fragment: HandymanFragment,
    private val popupMenu: PopupMenu,
) : () -> Unit {
    override fun invoke() {
        popupMenu.show()
    }
}
