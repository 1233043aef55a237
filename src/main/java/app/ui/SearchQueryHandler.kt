/*
 * Debounces search text into a community filter: each accepted change cancels the pending search
 * and starts a new one that applies after two seconds.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun CommunityFragment.onSearchQueryChanged(searchText: String?) {
    // Null, empty or at least three characters pass. "ab" is ignored and leaves any pending search
    // running, while "abc" or "" replaces it.
    if (searchText == null || searchText.isEmpty() || searchText.length >= 3) {
        synchronized(this) {

            job?.cancel(CancellationException("onSearch: Search text changed."))

            val newJob = SupervisorJob(lifecycleScope.coroutineContext[Job])
            job = newJob

            lifecycleScope.launch(dispatchers.main + newJob) {
                delay(2000)

                val filter = CommunityFilter.SearchFilter(searchText)
                communityViewModel.applyFilter(filter)
            }
        }
    }
}
