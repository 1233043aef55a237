/*
 * Wraps a search reset as a no-argument callback. Each call returns at once and launches
 * resetSearchCoroutine on the given scope with the view model, result ids, term and page state;
 * cancelling the scope stops it.
 */
package app.opc.ui

import com.jalletia.one.community.viewmodel.opc.OpcViewModel
import kotlinx.coroutines.launch

class SearchResetHandler(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val viewModel: OpcViewModel,
    private val results: androidx.compose.runtime.snapshots.SnapshotStateList<Long>,
    private val searchTerm: androidx.compose.runtime.MutableState<String>,
    private val pageState: androidx.compose.runtime.MutableState<com.jalletia.one.view.fragment.community.opc.main.OpcSearchPage>,
) : () -> Unit {
    override operator fun invoke() {
        scope.launch {
            resetSearchCoroutine(viewModel, results, searchTerm, pageState)
        }
    }
}
