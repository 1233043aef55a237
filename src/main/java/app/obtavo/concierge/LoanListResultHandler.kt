package app.obtavo.concierge

import adapter.LoanableItemAdapter
import android.view.View
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.LoanableItemInfo
import network.showNoNetworkErrorScreen

class LoanListResultHandler(private val fragment: LoanItemsFragment) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        when (result.status) {
            Status.LOADING -> {
                with(fragment.binding!!) {
                    progressBar.visibility = View.VISIBLE
                    // While loading, only the progress bar is visible.
                    recyclerView.visibility = View.GONE
                    textViewNoItems.visibility = View.GONE
                }
            }
            Status.SUCCESS -> {
                (result.data as List<LoanableItemInfo>?).orEmpty().let { items ->
                    with(fragment.binding!!) {
                        if (items.isEmpty()) {
                            textViewNoItems.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                        } else {
                            textViewNoItems.visibility = View.GONE
                            recyclerView.visibility = View.VISIBLE
                            // Each success builds a new adapter, which replaces the previous list.
                            recyclerView.adapter = LoanableItemAdapter(items, fragment)
                        }
                        // Progress is hidden whether or not items arrived.
                        progressBar.visibility = View.GONE
                    }
                }
            }
            Status.ERROR -> {
                fragment.getMainActivity()?.handleResourceError(result, LoanListErrorAction(fragment, result))
            }
            Status.CONNECTION_FAILURE -> {
                with(fragment.binding!!) {
                    // The list is shown again with whatever adapter it already had, and the
                    // no-items text is left unchanged.
                    recyclerView.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }

                fragment.getMainActivity()?.showNoNetworkErrorScreen()
            }
        }
    }
}
