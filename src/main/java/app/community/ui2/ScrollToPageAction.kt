/*
 * Click callback that launches a coroutine in the given scope and jumps the pager to a fixed page
 * without animation.
 */
package app.community.ui2

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
) : () -> Unit {

    override fun invoke() {
        scope.launch { pagerState.scrollToPage(page) }
    }
}
