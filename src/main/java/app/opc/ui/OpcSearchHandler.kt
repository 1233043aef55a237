/*
 * Runs a debounced search from the current query text. Each call cancels the previous search job.
 * For an empty query, or one of three or more characters, it starts a new job that waits one
 * second and refreshes the view model. For three or more characters it then runs FilterOrdersJob
 * on io in ascending order. searchJob is shared between calls, so only the newest call's work
 * survives.
 */
package app.opc.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.cart.callback.FilterOrdersJob
import app.imagedata.MarketplaceLogger
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.community.viewmodel.opc.OpcViewModel
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OpcSearchHandler(
    private val viewModelScope: CoroutineScope,
    private val searchQuery: MutableState<String>,
    private val searchJob: MutableState<CompletableJob?>,
    private val viewModel: OpcViewModel,
    private val selectedIndex: Long,
    private val selectedCategories: SnapshotStateList<Long>
) {
    suspend fun invoke() {
        val text = searchQuery.value
        MarketplaceLogger.getLogger().debug { "onSearch() called text=$text" }
        // Cancelling happens before the length check, so typing "ab" stops a pending search
        // without starting one.
        searchJob.value?.cancel(CancellationException("onSearch: Search text changed."))
        searchJob.value = null
        // Example: "" only refreshes, "ab" starts nothing, and "abc" refreshes and then filters.
        if (text.isEmpty() || text.length >= 3) {
            // The job's parent is the scope's Job, so cancelling the scope also cancels the
            // search.
            val job = SupervisorJob(viewModelScope.coroutineContext[Job])
            searchJob.value = job
            viewModelScope.launch(context = job) {
                // Debounce: only the last text change within a second triggers the refresh and search
                delay(1_000)
                viewModel.refresh()
                if (text.length >= 3) {
                    val searchText = text
                    val sortOrder = SortOrder.ASCENDING
                    // Runs as a child of this job on io, so cancelling searchJob after this
                    // launch also stops the search.
                    launch(viewModel.dispatchers.io) {
                        FilterOrdersJob(viewModel,selectedIndex,searchText,selectedCategories,sortOrder).execute()

                    }
                }

            }
        }
    }
}
