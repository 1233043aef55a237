package app.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tab click handler that scrolls the pager to the tab's page.
 */
class TabSelectAction(
    private val scope: CoroutineScope,
    private val tabState: PagerState,
    private val tabIndex: Int
) : () -> Unit {

    override fun invoke() {
        // The scroll is launched in the given scope because the page animation suspends.
        scope.launch {
            TabSelectCoroutine(tabState, tabIndex).invoke()
        }
    }
}
