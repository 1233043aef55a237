/*
 * Collects paging load states, logs each one on the fragment's event bus, then switches the
 * refresh spinner, progress, empty text and content views to match. Loading shows only progress.
 * Error hides progress and acts by the status of a ResourceException. NotLoading chooses between
 * the empty message and the content by the adapter's item count.
 */
package elrerel

import android.view.View
import androidx.paging.LoadState
import res.StringResIds
import network.showNoNetworkErrorScreen
import com.jalletia.common.model.Status
import com.jalletia.one.common.error.ResourceException
import com.jalletia.one.obtavo.constants.ElreRelInstanceStatus
import com.jalletia.one.view.activity.InitMessageSupplier
import kotlinx.coroutines.flow.FlowCollector

class LoadStateCollector(private val fragment: ElreRelInstanceListFragment) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        fragment.eventBus.send(
                InitMessageSupplier(
                        value,
                        3
                )
        )
        when (value) {
            is LoadState.Loading -> {
                fragment.binding!!.swipeRefresh.isRefreshing = true
                fragment.binding!!.emptyText.visibility = View.GONE
                fragment.binding!!.contentView.visibility = View.GONE
                fragment.binding!!.progressView.visibility = View.VISIBLE
            }
            is LoadState.Error -> {
                fragment.binding!!.swipeRefresh.isRefreshing = false
                fragment.binding!!.progressView.visibility = View.GONE
                // Only a ResourceException error is told apart by status.
                when (((value as? LoadState.Error)?.error as? ResourceException)?.resource?.status) {
                    // On connection failure the content stays visible beneath the no-network
                    // screen. Nothing is shown if getMainActivity returns null.
                    Status.CONNECTION_FAILURE -> {
                        fragment.binding!!.emptyText.visibility = View.GONE
                        fragment.binding!!.contentView.visibility = View.VISIBLE
                        fragment.getMainActivity()?.showNoNetworkErrorScreen()
                    }
                    Status.ERROR -> {
                        // This cast holds because the branch is reached only when the error was a
                        // ResourceException carrying ERROR.
                        val exception = (value as? LoadState.Error)?.error as ResourceException
                        fragment.getMainActivity()?.handleResourceError(exception.resource,ResourceErrorAction(fragment, exception))
                    }
                    else -> {}
                }
            }
            is LoadState.NotLoading -> {
                fragment.binding!!.swipeRefresh.isRefreshing = false
                fragment.binding!!.progressView.visibility = View.GONE
                // Zero items means the list is empty, so the message replaces the content.
                if (fragment.extensionInstancesAdapter.itemCount < 1) {
                    fragment.binding!!.contentView.visibility = View.GONE
                    fragment.binding!!.emptyText.visibility = View.VISIBLE
                    fragment.binding!!.emptyText.text =
                            if (fragment.status == ElreRelInstanceStatus.UPCOMING) {
                                fragment.getString(StringResIds.no_upcoming_extensions)
                            } else fragment.getString(StringResIds.no_past_extensions)
                } else {
                    fragment.binding!!.emptyText.visibility = View.GONE
                    fragment.binding!!.contentView.visibility = View.VISIBLE
                }
            }
        }
    }
}
