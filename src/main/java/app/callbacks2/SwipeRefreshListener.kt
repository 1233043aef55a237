/*
 * On pull-to-refresh, clears the fragment's selected events and the adapter's checked items,
 * redraws the list, then runs EventStatusCollector in the view lifecycle scope, which is cancelled
 * when the view is destroyed.
 */
package app.callbacks2

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch

class SwipeRefreshListener(private val fragment: EventInstanceListFragment2) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {

        fragment.selectedEvents.clear()
        val adapter = fragment.eventInstancesAdapter
        adapter.checkedItems.clear()
        adapter.notifyDataSetChanged()
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            EventStatusCollector(fragment).invoke(this)
        }
    }
}
