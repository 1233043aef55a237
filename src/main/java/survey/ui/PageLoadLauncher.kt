package survey.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrolls the pager to the page of the tapped tab.
internal class PageLoadLauncher(
    private val scope: CoroutineScope,
    private val state: PagerState,
    private val page: Int
) : () -> Unit {

    override fun invoke() {
        // animateScrollToPage suspends, so each tap starts a coroutine in the supplied scope
        // rather than blocking.
        scope.launch {
            state.animateScrollToPage(page, animationSpec = spring())
        }
    }
}
