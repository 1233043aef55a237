/*
 * Collects paging load states for the past events screen and switches its refresh spinner,
 * progress bar, list and empty state to match. Each state is first logged on the fragment's event
 * bus. Errors wrapping a ResourceException split by status: ERROR goes to the main activity's
 * resource error handling with an ErrorHandler that restores the list, CONNECTION_FAILURE restores
 * the list and navigates, and other errors change nothing.
 */
package app.callbacks2

import android.view.View
import androidx.paging.LoadState
import com.jalletia.common.model.Status
import com.jalletia.one.common.error.ResourceException
import com.jalletia.one.view.activity.BaseActivity
import kotlinx.coroutines.flow.FlowCollector
import app.cyneza.ui2.MainActivityNavigator

class PagingFlowCollector<T>(private val fragment: PastEventsFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a LoadState throws here, whatever the type parameter says.
        value as LoadState
        val pastEvents = fragment
        pastEvents.eventBus.send(LoadStateOrTokenLog(value, 0))
        when (value) {
            is LoadState.Loading -> {
                pastEvents.binding!!.run {
                    swipeRefresh.isRefreshing = true
                    emptyState.visibility = View.GONE
                    recyclerView.visibility = View.GONE
                    progressBar.visibility =
                        View.VISIBLE
                }
            }

            is LoadState.NotLoading -> {
                pastEvents.binding!!.run {
                    swipeRefresh.isRefreshing = false
                    progressBar.visibility =
                        View.GONE
                    // With no items after loading the empty state replaces the list: itemCount 0
                    // shows emptyState, itemCount 1 or more shows the list.
                    if (pastEvents.pastEventsAdapter.itemCount < 1) {
                        recyclerView.visibility =
                            View.GONE
                        emptyState.visibility =
                            View.VISIBLE
                    } else {
                        emptyState.visibility = View.GONE
                        recyclerView.visibility =
                            View.VISIBLE
                    }
                }
            }

            is LoadState.Error -> {
                val error = value.error
                // Errors that are not ResourceException give a null status and reach the else
                // branch, leaving the views as they are.
                val e = error as? ResourceException
                when (e?.resource?.status) {
                    Status.ERROR ->
                        pastEvents.getMainActivity()?.handleResourceError(
                            e!!.resource,
                            ErrorHandler(pastEvents, e, 0)
                        )

                    Status.CONNECTION_FAILURE -> {
                        pastEvents.binding!!.run {
                            swipeRefresh.isRefreshing =
                                false
                            emptyState.visibility = View.GONE
                            recyclerView.visibility =
                                View.VISIBLE
                            progressBar.visibility =
                                View.GONE
                            // Navigation happens only when a main activity is attached; the views
                            // are reset either way.
                            pastEvents.getMainActivity()?.let { activity ->
                                BaseActivity.actionBarHeight
                                MainActivityNavigator.navigate(activity)
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
