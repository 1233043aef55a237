/*
 * Handles a new search term and its result ids as a two-argument callback. The term, the RESULTS
 * page and the result list change at once, before the sorted search is launched on the scope. Ids
 * [4, 7] show those two, and null shows none.
 */
package app.opc.ui

import com.jalletia.one.community.viewmodel.opc.OpcViewModel
import com.jalletia.one.view.fragment.community.opc.main.OpcSearchPage
import kotlinx.coroutines.launch

class SearchTermChangeHandler(
    private val results: androidx.compose.runtime.snapshots.SnapshotStateList<Long>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val searchTerm: androidx.compose.runtime.MutableState<String>,
    private val page: androidx.compose.runtime.MutableState<OpcSearchPage>,
    private val viewModel: OpcViewModel,
    private val communityId: Long,
) : (String, List<Long>?) -> Unit {
    override operator fun invoke(term: String, ids: List<Long>?) {
        searchTerm.value = term
        page.value = OpcSearchPage.RESULTS
        results.clear()
        results.addAll(ids ?: emptyList())
        scope.launch {
            applySortedSearchCoroutine(viewModel, communityId, term, ids)
        }
    }
}
