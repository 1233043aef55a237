/*
 * Drives the perks list from a stream of paging load states. Every state is first posted on the
 * fragment's event bus. Loading shows the spinner, and NotLoading shows either the list or a
 * message chosen by the saved activities type. An Error is split by the status of the resource
 * inside a ResourceException: ERROR goes to the main activity's error handling with an
 * ErrorStateAction as follow-up, while CONNECTION_FAILURE resets the views here and opens the
 * connection failure screen. Any other error leaves the views unchanged.
 */
package activities

import android.view.View
import androidx.paging.LoadState
import res.StringResIds
import app.cyneza.ui2.MainActivityNavigator
import com.jalletia.common.model.Status
import com.jalletia.one.common.error.ResourceException
import com.jalletia.one.utils.ActivitiesType
import app.session.UserPrefs
import kotlinx.coroutines.flow.FlowCollector

internal class ActivitiesPagingCollector(private val fragment: PerksFragment) : FlowCollector<LoadState> {
    override suspend fun emit(loadState: LoadState) {
        // The post comes before any view change, so bus listeners see every state, including
        // errors that leave the views as they are.
        fragment.eventBus.post(DispatchFunction0(loadState, 0))
        if (loadState is LoadState.Loading) {
            // binding!! throws if the fragment's view is gone, so this collector relies on states
            // arriving only while the view exists.
            val binding = fragment.binding!!
            binding.swipeRefreshLayout.isRefreshing = true
            binding.recyclerView.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else if (loadState is LoadState.NotLoading) {
            val binding = fragment.binding!!
            binding.swipeRefreshLayout.isRefreshing = false
            binding.progressBar.visibility = View.GONE
            val emptyText = binding.emptyText
            val recyclerView = binding.recyclerView

            binding.swipeRefreshLayout.isRefreshing = false
            binding.progressBar.visibility = View.GONE
            // Emptiness is read from the adapter, not from the load state: an itemCount of 0 shows
            // the text for the saved mode, so HISTORY shows the history variant.
            if (fragment.promosAdapter.itemCount < 1) {
                emptyText.visibility = View.VISIBLE
                emptyText.text =
                    when (UserPrefs.getActivitiesType(fragment.sharedPreferences)) {
                        ActivitiesType.CURRENT -> fragment.getString(StringResIds.no_activity_perks)
                        ActivitiesType.HISTORY -> fragment.getString(StringResIds.no_activity_perks_history)
                    }
                recyclerView.visibility = View.GONE
            } else {
                recyclerView.visibility = View.VISIBLE
                emptyText.visibility = View.GONE
            }
        } else if (loadState is LoadState.Error) {
            // An error that is not a ResourceException casts to null, so neither branch below
            // runs.
            val e = loadState.error as? ResourceException
            val resourceStatus = e?.resource?.status
            if (e != null && resourceStatus == Status.ERROR) {
                fragment.mainActivity?.handleResourceError(
                    e.resource,
                    ErrorStateAction(fragment, e)
                )
            } else if (e != null && resourceStatus == Status.CONNECTION_FAILURE) {
                // This is the same empty-state layout as the empty NotLoading case, set up before
                // the connection failure screen opens.
                val binding = fragment.binding!!
                val refreshLayout = binding.swipeRefreshLayout
                val emptyText = binding.emptyText
                refreshLayout.isRefreshing = false
                binding.recyclerView.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                emptyText.visibility = View.VISIBLE
                emptyText.text =
                    when (UserPrefs.getActivitiesType(fragment.sharedPreferences)) {
                        ActivitiesType.CURRENT -> fragment.getString(StringResIds.no_activity_perks)
                        ActivitiesType.HISTORY -> fragment.getString(StringResIds.no_activity_perks_history)
                    }
                fragment.mainActivity?.let {
                    MainActivityNavigator.showConnectionFailure(it)
                }
            }
        }
    }
}
