/*
 * Shows an activation failure in the dialog: progress is hidden, an error icon sits above the
 * message, OK is re-enabled and the callback is told false. Unlike DismissStateUpdater, it leaves
 * the dialog open.
 */
package app.ble.ui

import android.view.View
import android.widget.FrameLayout
import com.jalletia.mobileaccess.MobileAccessActivationFragment

class ErrorStateUpdater(private val dialog: MobileAccessActivationFragment, private val message: String?) : Runnable {
    override fun run() {
        dialog.progressBar?.setVisibility(View.GONE)
        val layoutParams = dialog.messageView?.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = 0
        dialog.messageView?.layoutParams = layoutParams
        dialog.messageView?.setCompoundDrawablesWithIntrinsicBounds(0, DrawableRes.ic_error_outline, 0, 0)
        dialog.messageView?.text = message
        dialog.okButton?.text = dialog.getString(StringRes.ok)
        dialog.okButton?.setEnabled(true)
        // A null message is shown as empty text but reported as "Unknown".
        dialog.callback?.onActivationResult(message ?: "Unknown", false)
    }
}
