/*
 * Turns an animated pager scroll into a no-argument callback: each invoke launches
 * ScrollToPageCoroutine for the fixed page in the given scope.
 */
package app.community.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchPageScrollAction(
    val scope: CoroutineScope,
    val pagerState: PagerState,
    val page: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ScrollToPageCoroutine(pagerState, page)
        }
    }
}
