/*
 * Switches the events screen into its empty state after a failed load. It stops the refresh
 * spinner, hides the list and the placeholder, and shows a message for current or past events
 * based on the stored activities type. It then reports the resource's message in an error
 * snackbar.
 */
package activities

import android.view.View
import com.jalletia.common.model.Resource
import com.jalletia.one.utils.ActivitiesType
import prefs.getActivitiesType
import res.StringResIds

class EmptyStateUpdater(
    private val owner: ActivitiesEventsFragment,
    private val resource: Resource<*>,
) : () -> Unit {

    override fun invoke() {
        val owner = owner
        val binding = owner.binding
        // This throws if the binding has already been cleared, so it must run while the fragment's
        // view exists.
        val b = binding!!
        val refreshLayout = b.refreshLayout
        val emptyText = b.emptyText
        refreshLayout.setRefreshing(false)
        b.recyclerView.setVisibility(View.GONE)
        b.placeholder.setVisibility(View.GONE)
        val activitiesType = getActivitiesType(owner.sharedPreferences)
        emptyText.setVisibility(View.VISIBLE)
        emptyText.text = when (activitiesType) {
            ActivitiesType.CURRENT -> owner.getString(StringResIds.no_activity_events)
            ActivitiesType.HISTORY -> owner.getString(StringResIds.no_activity_events_history)
        }
        owner.getMainActivity()?.showSnackbar(StringResIds.error_unknown, resource.message, isError = true)
    }
}
