/*
 * Renders the events list from a Resource of event sessions, with one branch per status. LOADING
 * shows the spinner. SUCCESS builds a new EventSessionAdapter from the data, or shows the mode's
 * empty text. ERROR defers to the main activity with an EmptyStateUpdater. CONNECTION_FAILURE
 * shows the empty text and opens the connection failure screen. isCurrent is fixed for each
 * instance and affects only the adapter; the empty text follows the saved activities type.
 */
package activities

import android.view.View
import res.StringResIds
import app.cyneza.ui2.MainActivityNavigator
import app.ui.list.EventSessionAdapter
import com.jalletia.one.activities.model.EventSessionData
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.utils.ActivitiesType
import app.session.UserPrefs

internal class ResourceStateHandler(
    private val fragment: ActivitiesEventsFragment,
    private val isCurrent: Boolean
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.LOADING -> {
                val binding = fragment.binding!!
                binding.swipeRefreshLayout.isRefreshing = true
                binding.recyclerView.visibility = View.GONE
                binding.emptyText.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                // The unchecked cast relies on the producer sending a List of EventSessionData; a
                // null list is treated as empty.
                @Suppress("UNCHECKED_CAST")
                val data =
                    (resource.data as List<EventSessionData>?) ?: emptyList()
                val binding = fragment.binding!!
                val refreshLayout = binding.swipeRefreshLayout
                val emptyText = binding.emptyText
                val recyclerView = binding.recyclerView

                refreshLayout.isRefreshing = false
                binding.progressBar.visibility = View.GONE
                // The list is hidden first and shown again only in the non-empty branch, so on an
                // empty result any earlier adapter's rows stay hidden.
                recyclerView.visibility = View.GONE

                if (data.isEmpty()) {
                    emptyText.visibility = View.VISIBLE
                    emptyText.text =
                        when (UserPrefs.getActivitiesType(fragment.sharedPreferences)) {
                            ActivitiesType.CURRENT -> fragment.getString(StringResIds.no_activity_events)
                            ActivitiesType.HISTORY -> fragment.getString(StringResIds.no_activity_events_history)
                        }
                } else {
                    recyclerView.visibility = View.VISIBLE
                    emptyText.visibility = View.GONE
                    // Each success builds a new adapter; its last argument is the inverse of
                    // isCurrent, so isCurrent false passes true.
                    val adapter = EventSessionAdapter(
                        data,
                        fragment.onItemClickedListener,
                        fragment.onSwipeRevealItemClickedListener,
                        fragment.onSubmitRemarksClickedListener,
                        !isCurrent,
                    )
                    recyclerView.adapter = adapter
                }
            }
            Status.ERROR -> {
                // No view is reset in this branch; the view changes come from EmptyStateUpdater,
                // which is handed to handleResourceError.
                fragment.mainActivity?.handleResourceError(
                    resource,
                    EmptyStateUpdater(fragment, resource)
                )
            }
            Status.CONNECTION_FAILURE -> {
                // This matches the empty SUCCESS layout but also clears the list and spinner
                // before the connection failure screen opens.
                val binding = fragment.binding!!
                val refreshLayout = binding.swipeRefreshLayout
                val emptyText = binding.emptyText
                refreshLayout.isRefreshing = false
                binding.recyclerView.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                emptyText.visibility = View.VISIBLE
                emptyText.text =
                    when (UserPrefs.getActivitiesType(fragment.sharedPreferences)) {
                        ActivitiesType.CURRENT -> fragment.getString(StringResIds.no_activity_events)
                        ActivitiesType.HISTORY -> fragment.getString(StringResIds.no_activity_events_history)
                    }
                fragment.mainActivity?.let {
                    MainActivityNavigator.showConnectionFailure(
                        it
                    )
                }
            }
        }
    }
}
