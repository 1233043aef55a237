/*
 * Puts the activation dialog into its finished state, then closes it and reports success. It
 * undoes the LoadingStateUpdater layout: it hides progress, clears the top margin and icon, shows
 * the message and re-enables OK.
 */
package app.ble.ui

import android.view.View
import android.widget.FrameLayout
import com.jalletia.mobileaccess.MobileAccessActivationFragment
import com.jalletia.one.view.activity.ResumeLog

class DismissStateUpdater(private val dialog: MobileAccessActivationFragment, private val message: String) : Runnable {
    override fun run() {
        dialog.progressBar?.setVisibility(View.GONE)
        // Requires messageView to exist inside a FrameLayout; a null view makes this cast throw.
        val layoutParams = dialog.messageView?.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = 0
        dialog.messageView?.layoutParams = layoutParams
        dialog.messageView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        dialog.messageView?.text = message
        dialog.okButton?.text = dialog.getString(StringRes.ok)
        dialog.okButton?.setEnabled(true)
        // dismiss() throws IllegalStateException when called after the fragment's state is saved.
        // The exception is logged so the callback below still runs.
        try {
            dialog.dismiss()
        } catch (e: IllegalStateException) {
            ActivationLog.logger.logError(e, ResumeLog(2))
        }
        // true marks success, and the callback runs whether or not dismissal succeeded.
        dialog.callback?.onActivationResult(message, true)
    }
}
