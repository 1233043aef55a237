/*
 * Suspends while the pager animates to the given page with a default spring spec.
 */
package app.community.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.animation.core.spring

suspend fun ScrollToPageCoroutine(
    pagerState: PagerState,
    page: Int
) {
    pagerState.animateScrollToPage(
        page,
        animationSpec = spring()
    )
}
