/*
 * Drives the notifications screen from paging load states, logging each state first. Loading shows
 * the spinner and the refresh indicator. Errors go to the activity's error handling. A finished
 * load shows either the list or the empty view, depending on the adapter's item count. Two
 * branches read binding with !!, so collecting must stop before the view is destroyed.
 */
package app.fragments

import android.view.View
import androidx.paging.LoadState
import com.jalletia.common.model.Status
import com.jalletia.one.common.error.ResourceException
import kotlinx.coroutines.flow.FlowCollector

class LoadStateCollector(
    val owner: NotificationsFragment,
) : FlowCollector<LoadState> {
    override suspend fun emit(loadState: LoadState) {
        owner.eventBus.debug { "loadStateFlow: loadState = $loadState" }
        when (loadState) {
            is LoadState.Loading -> {
                val binding = owner.binding!!
                binding.swipeRefresh.isRefreshing = true
                binding.emptyView.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
            }
            is LoadState.Error -> {
                val exception = loadState.error
                // Only a ResourceException yields a status. Any other failure matches neither
                // branch and leaves the views as they are.
                var throwable = exception as? ResourceException
                val status = throwable?.resource?.status
                if (status == Status.ERROR) {
                    throwable!!
                    val error = throwable.resource
                    val activity = owner.mainActivity
                    if (activity != null) {
                        activity.handleResourceError(error, LoadingFailedAction(owner, true, error))
                    }
                } else if (status == Status.CONNECTION_FAILURE) {
                    // A connection failure calls the owner's showContent instead of the activity's
                    // error handler.
                    owner.showContent()
                }
            }
            is LoadState.NotLoading -> {
                val binding = owner.binding!!
                binding.swipeRefresh.isRefreshing = false
                binding.loadingView.visibility = View.GONE
                // For example, zero items after a load shows the empty view, and one or more items
                // shows the list.
                if (owner.adapter.itemCount < 1) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                }
            }
        }
    }
}
