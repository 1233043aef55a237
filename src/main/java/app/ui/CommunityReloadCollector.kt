/*
 * Reacts to the community load state. When a marketplace refresh is requested, it clears the
 * loading flag, asks the community view model to reload and records when the refresh happened.
 */
package app.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.community.CommunityUiState
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel

internal class CommunityReloadCollector(
    private val model: CommunityUiStateViewModel,
    private val communityViewModel: CommunityViewModel,
    private val loadState: MutableState<CommunityUiState>,
    private val lastRefreshTime: MutableLongState
) {
    fun collect() {
        // Only a true marketPlaceRefresh triggers a reload; false or null does nothing.
        if (loadState.value.marketPlaceRefresh == true) {
            model.setLoading(false)
            communityViewModel.reload()
            // Stored as wall-clock milliseconds since the epoch, so any code that compares against
            // it must also use System.currentTimeMillis.
            lastRefreshTime.longValue = System.currentTimeMillis()
        }
    }
}
