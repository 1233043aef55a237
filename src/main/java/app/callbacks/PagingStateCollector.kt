/*
 * Maps each paging LoadState onto the circulars list's views, logging each state first. Loading
 * shows the placeholder, a finished load shows either the list or the empty text, and errors are
 * routed by the status of their ResourceException. All view access goes through binding!!, so emit
 * must only run while the fragment's view exists.
 */
package app.callbacks

import android.view.View
import androidx.paging.LoadState
import app.cyneza.ui2.MainActivityNavigator
import com.jalletia.common.model.Status
import com.jalletia.one.common.error.ResourceException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the circulars list views for each paging load state.
 */
class PagingStateCollector<T>(
    private val fragment: CircularsFragment2,
) : FlowCollector<LoadState> {

    override suspend fun emit(value: LoadState) {
        val state = value
        fragment.actions.log(LoadStateLogSupplier(state, 0))

        if (state is LoadState.Loading) {
            // Show loading
            fragment.binding!!.swipeRefreshLayout.isRefreshing = true
            fragment.binding!!.placeholder.visibility = View.VISIBLE
            fragment.binding!!.recyclerViewCirculars.visibility = View.GONE
        } else if (state is LoadState.NotLoading) {
            // Data loaded
            fragment.binding!!.swipeRefreshLayout.isRefreshing = false
            // The adapter count decides between the list and the empty text; with 0 items the list
            // is hidden and textViewEmpty is shown.
            if (fragment.circularsAdapter.itemCount > 0) {
                fragment.binding!!.recyclerViewCirculars.visibility = View.VISIBLE
                fragment.binding!!.textViewEmpty.visibility = View.GONE
            } else {
                fragment.binding!!.recyclerViewCirculars.visibility = View.GONE
                fragment.binding!!.textViewEmpty.visibility = View.VISIBLE
            }
            fragment.binding!!.placeholder.visibility = View.GONE
        } else if (state is LoadState.Error) {
            (state.error as? ResourceException)?.let { ex ->
                when (ex.resource?.status) {
                    Status.ERROR -> {
                        // DispatchingAction kind 0 resets these same views and shows a snackbar
                        // with the exception message.
                        fragment.getMainActivity()?.handleResourceError(
                            ex.resource,
                            DispatchingAction(0, fragment, ex)
                        )
                    }
                    Status.CONNECTION_FAILURE -> {
                        fragment.binding!!.swipeRefreshLayout.isRefreshing = false
                        fragment.binding!!.recyclerViewCirculars.visibility = View.VISIBLE
                        fragment.binding!!.placeholder.visibility = View.GONE
                        fragment.getMainActivity()?.let {
                            MainActivityNavigator.navigate(it)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
