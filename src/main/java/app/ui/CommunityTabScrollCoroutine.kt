package app.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

class CommunityTabScrollCoroutine(
    private val fragment: CommunityFragment,
    private val navigator: PagerState,
) {
    suspend fun run() {
        fragment.tracker.debug(
            {
                "performTabScroll start at ${fragment.selectedTab.value}"
            },
        )
        // A null selected tab skips the scroll. Otherwise the pager moves to the tab's page after
        // 500 ms: its position among the enabled tabs.
        fragment.selectedTab.value?.also { tab ->
            delay(500L)
            val state = fragment.communityUiStateViewModel.uiState.value
            val enabled = listOf(state.isCommunityTabEventsEnabled, state.isCommunityTabPerksEnabled,
                state.isCommunityTabDirectoriesEnabled, state.isCommunityTabMarketPlaceEnabled, state.isCommunityTabOpcEnabled)
            navigator.animateScrollToPage(enabled.take(tab.index).count { it == true })
        }
    }
}
