package app.callbacks2

import androidx.core.view.isVisible
import androidx.paging.LoadState
import com.jalletia.common.model.Status
import com.jalletia.one.common.error.ResourceException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the load states of the instance list onto the views of EventInstanceListFragment2: the
 * placeholder while loading, then the list, or the empty text when no instance came back.
 */
class InstanceLoadStateCollector(
    private val fragment: EventInstanceListFragment2
) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        val binding = fragment.binding ?: return
        binding.swipeRefresh.isRefreshing = value is LoadState.Loading
        when (value) {
            is LoadState.Loading -> {
                binding.placeholder.isVisible = true
                binding.recyclerView.isVisible = false
                binding.textViewFree.isVisible = false
            }

            is LoadState.NotLoading -> {
                binding.placeholder.isVisible = false
                val empty = fragment.eventInstancesAdapter.itemCount < 1
                binding.recyclerView.isVisible = !empty
                binding.textViewFree.isVisible = empty
            }

            is LoadState.Error -> {
                binding.placeholder.isVisible = false
                val resource = (value.error as? ResourceException)?.resource
                if (resource?.status == Status.ERROR) {
                    fragment.getMainActivity()?.handleResourceError(resource) {}
                }
            }
        }
    }
}
