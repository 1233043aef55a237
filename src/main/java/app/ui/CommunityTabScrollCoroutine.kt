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
        // A null selected tab skips the scroll. Otherwise the pager moves to the tab's index after
        // 500 ms.
        fragment.selectedTab.value?.also { tab ->
            delay(500L)
            navigator.animateScrollToPage(tab.index)
        }
    }
}
