/*
 * Restores the item list after a concierge list error by showing the recycler view and hiding the
 * placeholder, then raises an error snackbar with the resource's message through the main
 * activity.
 */
package app.obtavo.concierge

import android.view.View
import com.jalletia.common.model.Resource
import res.StringResIds

class ConciergeErrorAction(private val fragment: LoanItemsFragment, private val resource: Resource<*>) : () -> Unit {
    override fun invoke() {
        with(fragment.binding!!) {
            recyclerViewItems.visibility = View.VISIBLE
            recyclerViewPlaceholder.visibility = View.GONE
        }

        fragment.getMainActivity()?.run {
            showSnackbar(
                StringResIds.error_concierge_list,
                text = resource.message,
                isError = true,
            )
        }
    }
}
