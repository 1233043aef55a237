/*
 * After a one-second delay, pushes query into the owner's view model and marks search as loading.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedCommunityLoader(private val owner: CommunityFragment, private val query: String) {
    suspend fun load() {
        // Cancelling the caller during this delay skips both updates.
        delay(1000L)
        val communityViewModel = owner.communityViewModel
        // The query update runs in a launched coroutine, so the loading flag may be set first.
        communityViewModel.viewModelScope.launch {
            communityViewModel.updateSearchQuery(query)
        }
        owner.communityViewModel.setSearchLoading(true)
    }
}
