package app.community.ui

import androidx.compose.foundation.pager.PagerState
import app.transform.l_2

/**
 * Suspends while the pager moves to page.
 */
suspend fun ScrollToPageCoroutine(
    pagerState: PagerState,
    page: Int
) {
    pagerState.f(
        page,
        l_2.d(7, null)
    )
}
