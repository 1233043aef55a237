/*
 * Fetches past extensions as a paged flow from the fragment's view model repository, caches it in
 * the view model scope, registers it with the view model's scope, then submits each snapshot to
 * the fragment's adapter.
 */
package elrerel

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.jalletia.one.obtavo.constants.ElreRelStatus
import kotlinx.coroutines.flow.collectLatest

class PastExtensionCollector(private val fragment: ExtensionHistoryFragment) {
    suspend operator fun invoke() {
        val value = this.fragment.viewModel
        val pagingDataFlow =
            value.repository.getAcExtensions(
                ElreRelStatus.PAST
            ).cachedIn(value.viewModelScope)
        val paged = pagingDataFlow
        value.scope.register(SetupMessageSupplier(paged, 1))

        paged.collectLatest { cachedPagingData ->
            this.fragment.extensionAdapter.submitData(cachedPagingData)
        }
    }
}
