/*
 * Maps each status of a loanable item list load onto the list screen of a LoanItemsFragment.
 * Loading shows the placeholder. Success fills the list or shows the empty text. An error goes to
 * the main activity's resource error handling, with a LoanListErrorAction to run as the follow-up.
 * A connection failure restores the list and opens the no-network screen.
 */
package app.obtavo.concierge

import app.ui.list.LoanableItemAdapter
import android.view.View
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.LoanableItemInfo
import network.showNoNetworkErrorScreen

class LoanListResultHandler(private val fragment: LoanItemsFragment) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        when (result.status) {
            Status.LOADING -> {
                // The fragment's binding must be non-null here; this handler is expected to run
                // only while the fragment's view exists.
                with(fragment.binding!!) {
                    recyclerViewPlaceholder.visibility = View.VISIBLE
                    recyclerViewItems.visibility = View.GONE
                    textViewEmpty.visibility = View.GONE
                }
            }
            Status.SUCCESS -> {
                (result.data as List<LoanableItemInfo>?).orEmpty().let { items ->
                    with(fragment.binding!!) {
                        // Null data counts as empty through orEmpty, so it shows the empty text
                        // rather than a blank list.
                        if (items.isEmpty()) {
                            textViewEmpty.visibility = View.VISIBLE
                            recyclerViewItems.visibility = View.GONE
                        } else {
                            textViewEmpty.visibility = View.GONE
                            recyclerViewItems.visibility = View.VISIBLE
                            // Each successful load builds a fresh adapter over the received items,
                            // with the fragment passed to it.
                            recyclerViewItems.adapter = LoanableItemAdapter(items, fragment)
                        }
                        // The placeholder is hidden in both branches, so it never stays up after a
                        // successful load.
                        recyclerViewPlaceholder.visibility = View.GONE
                    }
                }
            }
            Status.ERROR -> {
                fragment.getMainActivity()?.handleResourceError(result, LoanListErrorAction(fragment, result))
            }
            Status.CONNECTION_FAILURE -> {
                with(fragment.binding!!) {
                    recyclerViewItems.visibility = View.VISIBLE
                    recyclerViewPlaceholder.visibility = View.GONE
                }

                fragment.getMainActivity()?.showNoNetworkErrorScreen()
            }
        }
    }
}
