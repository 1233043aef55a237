/*
 * On click, opens the support page in an InternalBrowserBottomSheet through the parent fragment
 * manager, tagged with the sheet's canonical class name.
 */
package app.login

import android.view.View
import app.dialogs.InternalBrowserBottomSheet
import res.StringResIds
import java.util.Date

class SupportDialogClickListener(private val fragment: VerifyTrustedDeviceFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        // The current epoch milliseconds are passed as the format argument of the support URL
        // string.
        val url =
            fragment.getString(StringResIds.url_support, Date().time)
        InternalBrowserBottomSheet.newInstance(url).show(
            fragment.parentFragmentManager,
            InternalBrowserBottomSheet::class.java.canonicalName,
        )
    }
}
