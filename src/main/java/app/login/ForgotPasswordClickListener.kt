/*
 * Opens the support URL in an in-app browser bottom sheet when a view on the reset-password screen
 * is tapped.
 */
package app.login

import android.view.View
import app.dialogs.InternalBrowserBottomSheet
import res.StringResIds
import java.util.Date

class ForgotPasswordClickListener(private val fragment: ResetPasswordFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The current time in epoch milliseconds is passed as the format argument of the support
        // string.
        val url = fragment.getString(StringResIds.url_support, Date().time)
        InternalBrowserBottomSheet.newInstance(url).show(fragment.parentFragmentManager, InternalBrowserBottomSheet::class.java.canonicalName)
    }
}
