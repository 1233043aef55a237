/*
 * Drives the history screen's views from paging load states, logging each state through the
 * fragment's event bus first. Loading shows the placeholder and refresh spinner. A finished load
 * shows either the empty view or the list, depending on the adapter's item count. An error stops
 * the spinner and hides the placeholder. Errors that are ResourceException are routed by their
 * resource status to the main activity, as a resource error dialog or as the no-network screen;
 * any other error changes nothing more.
 */
package elrerel

import network.showNoNetworkErrorScreen

import app.callbacks2.ValidationAndPermissionLog

class StatusLoadStateCollector(
    private val fragment: ExtensionHistoryFragment
) : kotlinx.coroutines.flow.FlowCollector<androidx.paging.LoadState> {
    override suspend fun emit(value: androidx.paging.LoadState) {
        val loadState = value
        fragment.eventBus.post(ValidationAndPermissionLog(loadState, 3))
        when (loadState) {
            is androidx.paging.LoadState.Loading -> {
                val binding = fragment.binding!!
                binding.rootRefreshLayout.setRefreshing(true)
                binding.emptyFlow.visibility = android.view.View.GONE
                binding.recyclerView.visibility = android.view.View.GONE
                // While loading, the list and the empty view are both hidden, so only the
                // placeholder shows.
                binding.placeholder.visibility = android.view.View.VISIBLE
            }

            is androidx.paging.LoadState.NotLoading -> {
                val binding = fragment.binding!!
                binding.rootRefreshLayout.setRefreshing(false)
                binding.placeholder.visibility = android.view.View.GONE
                // An item count below 1 means the load produced no rows, so the empty view
                // replaces the list and spacer; the create button is hidden in both branches.
                if (fragment.extensionAdapter.itemCount < 1) {
                    binding.recyclerView.visibility = android.view.View.GONE
                    binding.spacer.visibility = android.view.View.GONE
                    binding.emptyFlow.visibility = android.view.View.VISIBLE
                    binding.createButton.visibility = android.view.View.GONE
                } else {
                    binding.emptyFlow.visibility = android.view.View.GONE
                    binding.createButton.visibility = android.view.View.GONE
                    binding.recyclerView.visibility = android.view.View.VISIBLE
                    binding.spacer.visibility = android.view.View.VISIBLE
                }
            }

            is androidx.paging.LoadState.Error -> {
                fragment.binding!!.rootRefreshLayout.setRefreshing(false)
                fragment.binding!!.placeholder.visibility = android.view.View.GONE
                val error = loadState.error
                // Only ResourceException is told apart by status.
                val exception = error as? com.jalletia.one.common.error.ResourceException
                if (exception != null) {
                    // A null resource or status, and any status other than the two below, falls to
                    // the empty branch and changes nothing further.
                    when (exception.resource?.status) {
                        com.jalletia.common.model.Status.ERROR -> {
                            // Sends the resource to the main activity with a dialog action built
                            // from this fragment and exception; nothing happens when
                            // getMainActivity returns null.
                            fragment.getMainActivity()?.handleResourceError(
                                exception.resource,
                                ErrorDialogAction(
                                    fragment,
                                    exception
                                )
                            )
                        }

                        // On connection failure the list and spacer stay visible, so rows already
                        // loaded remain shown while the activity opens its no-network screen.
                        com.jalletia.common.model.Status.CONNECTION_FAILURE -> {
                            val binding = fragment.binding!!
                            binding.emptyFlow.visibility = android.view.View.GONE
                            binding.spacer.visibility = android.view.View.VISIBLE
                            binding.recyclerView.visibility = android.view.View.VISIBLE
                            fragment.getMainActivity()?.let { mainActivity ->
                                mainActivity.showNoNetworkErrorScreen()
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
