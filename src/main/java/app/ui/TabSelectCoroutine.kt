package app.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState

/**
 * Animates the pager to the given tab's page.
 */
class TabSelectCoroutine(
    private val tabState: PagerState,
    private val tabIndex: Int
) {
    suspend fun invoke() {
        // The pager springs to the page instead of jumping. The call suspends until the animation
        // settles or is cancelled.
        tabState.animateScrollToPage(tabIndex, animationSpec = spring())
    }
}
