/*
 * Maps paging load states onto the views of an UpcomingEventsFragment. Loading shows the spinner
 * and loading view. NotLoading hides them and shows either the list or the empty view depending on
 * the adapter's item count. An error is acted on only when it is a ResourceException with status
 * ERROR or CONNECTION_FAILURE; other errors leave the views unchanged. The fragment's binding must
 * be non-null whenever a handled state arrives.
 */
package app.callbacks2

import androidx.core.view.isVisible
import androidx.paging.LoadState
import com.jalletia.common.model.Status
import com.jalletia.one.common.error.ResourceException
import app.cyneza.ui2.MainActivityNavigator
import kotlinx.coroutines.flow.FlowCollector

class LoadStateCollector<T>(
    private val fragment: UpcomingEventsFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a LoadState throws ClassCastException here.
        val state = value as LoadState
        fragment.listLazy.log(LogMessageSupplier(state, 0))
        if (state is LoadState.Loading) {
            val binding = fragment.binding!!
            binding.run {
                swipeRefresh.isRefreshing = true
                emptyView.isVisible = false
                recyclerView.isVisible = false
                loadingView.isVisible = true
            }
        } else if (state is LoadState.NotLoading) {
            val binding = fragment.binding!!
            binding.run {
                swipeRefresh.isRefreshing = false
                loadingView.isVisible = false
                // With zero items the empty view is shown, e.g. a load that returns nothing; with
                // three items the list is shown instead.
                if (fragment.eventsAdapter.itemCount < 1) {
                    recyclerView.isVisible = false
                    emptyView.isVisible = true
                } else {
                    emptyView.isVisible = false
                    recyclerView.isVisible = true
                }
            }
        } else if (state is LoadState.Error) {
            val error = state.error
            // Errors that are not ResourceException give a null status and fall to the empty else
            // branch.
            val exception = error as? ResourceException
            when (exception?.resource?.status) {
                Status.ERROR -> {
                    fragment.binding!!.run {
                        swipeRefresh.isRefreshing = false
                        loadingView.isVisible = false
                    }
                    // Hands the resource to the activity together with a lambda that shows its
                    // message as an error snackbar.
                    fragment.getMainActivity()?.handleResourceError(exception!!.resource) {
                        fragment.getMainActivity()?.showSnackbar(0, exception.resource.message, isError = true)
                    }
                }

                Status.CONNECTION_FAILURE -> {
                    val binding = fragment.binding!!
                    binding.run {
                        swipeRefresh.isRefreshing = false
                        emptyView.isVisible = false
                        // The list is made visible so items already loaded stay on screen while
                        // the connection failure is reported.
                        recyclerView.isVisible = true
                        loadingView.isVisible = false
                    }
                    val mainActivity = fragment.getMainActivity()
                    if (mainActivity != null) {
                        MainActivityNavigator.showConnectionFailure(mainActivity)
                    }
                }

                else -> {}
            }
        }
    }

}
