package app.ui

import app.pager.TabPagerState
import app.transform.RequestFactory
import kotlinx.coroutines.delay

class CommunityTabScrollCoroutine(
    private val fragment: CommunityFragment,
    private val navigator: TabPagerState,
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
            navigator.moveToPage(
                page = tab.index,
                pagerRequest = RequestFactory.create(),
            )
        }
    }
}
