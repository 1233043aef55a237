package app.fragments

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class NotificationsLoader(
    val owner: NotificationsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // cachedIn ties the page cache to the view model's scope, so the cache outlives this
        // collection.
        val viewModel = owner.notificationViewModel
        // Cached pages go to the adapter; a newer page set cancels the pending submission.
        viewModel.repository.loadNotifications()
            .cachedIn(viewModel.viewModelScope)
            .collectLatest { pagingData -> owner.adapter.submitData(pagingData) }
    }
}
