package app.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Applies ARG_NO_BACKGROUND once the dialog is on screen: such a dialog leaves the screen behind
 * it undimmed.
 */
class AlertDialogOnShowListener(
    private val fragment: AlertDialogFragment,
    private val alertDialog: AlertDialog
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        if (fragment.arguments?.getBoolean("ARG_NO_BACKGROUND") == true) {
            alertDialog.window?.setDimAmount(0f)
        }
    }
}
