package app.callbacks2

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch

/**
 * Starts the refresh in the view's lifecycle scope when the list is pulled down.
 */
class SwipeRefreshCallback(
    val swipeRefreshLayout: UpcomingEventsFragment
) : SwipeRefreshLayout.OnRefreshListener {
    /**
     * Launched in the view's lifecycle scope, so the load is cancelled once the view is destroyed.
     */
    override fun onRefresh() { swipeRefreshLayout.viewLifecycleOwner.lifecycleScope.launch {
        swipeRefreshLayout.loadUpcomingEvents() } }
}
