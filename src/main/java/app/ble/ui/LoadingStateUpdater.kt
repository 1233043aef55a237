/*
 * Switches the activation dialog to its busy state: the spinner is shown, the message is pushed
 * down below it, and OK stays disabled until an error or dismiss updater re-enables it.
 */
package app.ble.ui

import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import com.jalletia.mobileaccess.MobileAccessActivationFragment

class LoadingStateUpdater(val dialog: MobileAccessActivationFragment, val message: String?) : Runnable {
    override fun run() {
        dialog.progressBar?.setVisibility(View.VISIBLE)
        val layoutParams = dialog.messageView?.layoutParams as FrameLayout.LayoutParams
        // Converts 70 dp to pixels using the system density; for example, density 2.0 gives 140
        // px.
        layoutParams.topMargin = (70 * Resources.getSystem().displayMetrics.density).toInt()
        dialog.messageView?.layoutParams = layoutParams
        dialog.messageView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        dialog.messageView?.text = message
        dialog.okButton?.setEnabled(false)
    }
}
