/*
 * Click handler that asks the user to confirm mobile access activation, showing the dialog only
 * when the fragment is not loading.
 */
package app.cyneza.ui2

import androidx.compose.runtime.MutableState
import res.StringResIds
import app.dialog.AlertDialogFragment

internal class MobileAccessDialogReference(
    private val receiver: MobileAccessFragment,
) : () -> Unit {
    override fun invoke() {
        // While loadingState is true, a tap does nothing, so no second dialog can open during
        // loading.
        if (!(receiver.loadingState as MutableState<Boolean>).value) {
            // The dialog is shown on the fragment's child manager under a fixed tag. Button clicks
            // go to an OnConfirmDialogListener built around the same fragment.
            AlertDialogFragment.AlertDialogFactory.createWithListener(
                receiver.getString(StringResIds.activate_mobile_access_title),
                receiver.getString(StringResIds.activate_mobile_access_message),
                receiver.getString(StringResIds.activate_mobile_access_positive_button),
                receiver.getString(StringResIds.activate_mobile_access_negative_button),
                positiveButtonColor = 0,
                negativeButtonColor = 0,
                clickListener = OnConfirmDialogListener(receiver),
            ).show(receiver.childFragmentManager, "AccessFragment.confirmMobilePassActivation")
        }
    }
}
