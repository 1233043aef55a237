/*
 * Emits one Material3 Tab per entry of tabs, in list order, each at least 100 dp wide. A tab is
 * selected when the pager's current page equals its index. Clicking it runs a TabSelectAction in
 * the given scope, which animates the pager to that page. Titles come from TabContentComposable,
 * called with the tab's ColumnScope as receiver.
 */
package app.ui

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.view.fragment.community.CommunityScreenTab
import kotlinx.coroutines.CoroutineScope

/**
 * Tabs composable: one tab per entry, selecting a tab scrolls the pager to it.
 */
class TabRowComposable(
    private val tabs: List<CommunityScreenTab>,
    private val scope: CoroutineScope,
    private val tabState: PagerState
) {
    @Composable
    operator fun invoke() {
        tabs.forEachIndexed { index, tabPosition ->
            val onClick = remember(scope, tabState, index) {
                // remember, keyed on scope, pager state and index, keeps the same click handler
                // across recompositions and builds a new one only when a key changes.
                TabSelectAction(
                    scope = scope,
                    tabState = tabState,
                    tabIndex = index
                )
            }

            Tab(
                selected = tabState.currentPage == index,
                onClick = onClick,
                modifier = Modifier.widthIn(min = 100.dp),
                content = {
                    with(
                        TabContentComposable(
                            tab = tabPosition,
                            tabState = tabState,
                            tabIndex = index
                        )
                    ) {
                        invoke()
                    }
                }
            )
        }
    }
}
