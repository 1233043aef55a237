/*
 * On click, formats the support URL resource with the current epoch milliseconds and opens it in
 * an internal browser bottom sheet on the parent fragment manager.
 */
package login

import android.view.View
import res.StringResIds
import app.dialogs.InternalBrowserBottomSheet
import java.util.Date

class DateDialogClickListener(val fragment: SignUpFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val url = fragment.getString(StringResIds.url_support, Date().time)
        InternalBrowserBottomSheet.newInstance(url).show(
            fragment.parentFragmentManager,
            InternalBrowserBottomSheet::class.java.canonicalName,
        )
    }
}
