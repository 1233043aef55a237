/*
 * Loads the activity list into the fragment's promos adapter. It sets the adapter's history mode
 * to the opposite of showAll, then fetches a paging flow in ascending order, caches it in the view
 * model scope, logs it, and feeds each emitted page set to the adapter.
 */
package activities

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.view.fragment.community.events.ServiceLogFunction
import kotlinx.coroutines.flow.collectLatest

class ActivitiesLoader(
    private val frag: PerksFragment,
    private val showAll: Boolean
) {
    suspend fun load() {
        val adapter = frag.promosAdapter.apply {
            historyMode = !showAll
        }

        frag.activitiesViewModel.apply {
            repository.getActivities(showAll, SortOrder.ASCENDING)
                .cachedIn(viewModelScope)
                .also { flow ->
                    scope.debug(ServiceLogFunction(flow, 2))
                    // collectLatest suspends for as long as the flow keeps emitting, so load()
                    // does not return while collection runs; a newer emission cancels a submitData
                    // call that has not finished.
                    flow.collectLatest {
                        adapter.submitData(it)
                    }
                }
        }
    }
}
