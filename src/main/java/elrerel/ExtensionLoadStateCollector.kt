/*
 * Applies each paging LoadState to the extension list page's views. Every emission reads
 * fragment.binding again and returns when it is null, so states that arrive after the view is
 * destroyed are dropped. Loading shows the placeholder and hides the list and the empty view.
 * NotLoading picks the list or the empty view from the adapter's item count. Error stops the
 * spinner and passes ResourceException failures to the activity.
 */
package elrerel

import android.view.View
import androidx.paging.LoadState
import com.jalletia.common.model.Status
import com.jalletia.one.common.error.ResourceException
import com.jalletia.one.obtavo.constants.ElreRelStatus
import kotlinx.coroutines.flow.FlowCollector
import network.showNoNetworkErrorScreen

/**
 * Maps paging load states onto the extension list page: refresh spinner, placeholder, list and the
 * empty view, whose create button shows on the approved page only.
 */
class ExtensionLoadStateCollector(private val fragment: ExtensionListFragment) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        val binding = fragment.binding ?: return
        when (value) {
            is LoadState.Loading -> {
                binding.rootRefreshLayout.isRefreshing = true
                binding.emptyFlow.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.placeholder.visibility = View.VISIBLE
            }
            is LoadState.NotLoading -> {
                binding.rootRefreshLayout.isRefreshing = false
                binding.placeholder.visibility = View.GONE
                // With 0 items the list is hidden and the empty view shown; with 1 or more it is
                // the reverse.
                val empty = fragment.extensionAdapter.itemCount < 1
                binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
                binding.emptyFlow.visibility = if (empty) View.VISIBLE else View.GONE
                // The create button appears only on an empty APPROVED page; any other status, or a
                // non-empty list, hides it.
                binding.createButton.visibility =
                    if (empty && fragment.status == ElreRelStatus.APPROVED) View.VISIBLE else View.GONE
            }
            is LoadState.Error -> {
                binding.rootRefreshLayout.isRefreshing = false
                binding.placeholder.visibility = View.GONE
                // Other error types return here, leaving the list and the empty view hidden as
                // Loading set them.
                val exception = value.error as? ResourceException ?: return
                when (exception.resource.status) {
                    Status.ERROR -> fragment.getMainActivity()?.handleResourceError(exception.resource) {}
                    Status.CONNECTION_FAILURE -> {
                        // On a connection failure the list is shown again before the no-network
                        // screen opens; statuses other than ERROR and CONNECTION_FAILURE change
                        // nothing further.
                        binding.recyclerView.visibility = View.VISIBLE
                        fragment.getMainActivity()?.showNoNetworkErrorScreen()
                    }
                    else -> {}
                }
            }
        }
    }
}
