/*
 * On click, sends the id of the adapter's first pair flagged true, or null if none is, to the
 * fragment's listener, then calls matchesFragment(null) on a MainActivity host.
 */
package app.hilt

import android.view.View
import com.jalletia.one.view.activity.MainActivity

class LinkOfficeClickListener(private val fragment: OfficeSelectionFragment) 
    : View.OnClickListener {

    override fun onClick(v: View) {
        val selectedAccount = fragment.officeSignUpAdapter.itemPairs.firstOrNull { it.first }?.second
        fragment.listener?.onOfficeSelected(selectedAccount?.id)
        (fragment.activity as? MainActivity)?.matchesFragment(null)
    }
}
