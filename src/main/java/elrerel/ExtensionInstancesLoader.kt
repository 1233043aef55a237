/*
 * Streams paged instances of the holder's extension, filtered by the holder's status, into its
 * adapter. The stream is first cached in the view model's scope and registered with the view
 * model's flow registry.
 */
package elrerel

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorActionSupplier
import kotlinx.coroutines.flow.collectLatest

class ExtensionInstancesLoader(private val holder: ElreRelInstanceListFragment) {
    suspend fun load() {
        val viewModel = holder.viewModel

        val flow = viewModel.repository
            .observeElreRelInstances(
                holder.extension.id,
                holder.status
            ).cachedIn(viewModel.viewModelScope)
        viewModel.flowRegistry.register(CalnoLorActionSupplier(flow, 2))
        // Suspends until cancelled; a newer page set cancels an unfinished submission of the
        // previous one.
        flow.collectLatest { holder.extensionInstancesAdapter.submitData(it) }
    }
}
