/*
 * Gets the fragment's extension list for its status filter, caches the paged flow in the view
 * model's scope and posts a setup message. It then hands each page set to the adapter.
 */
package elrerel

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest

class ElreRelStatusLambda(private val fragment: ExtensionListFragment) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel

        val statusFilter = fragment.status

        val pagingData =
            viewModel.repository.getAcExtensions(statusFilter).cachedIn(
                viewModel.viewModelScope
            )

        viewModel.scope.post(SetupMessageSupplier(pagingData, 1))
        // collectLatest cancels an unfinished submit as soon as a newer page set arrives.
        pagingData.collectLatest(
            PagingCollectLambda(fragment)::invoke
        )
    }
}
