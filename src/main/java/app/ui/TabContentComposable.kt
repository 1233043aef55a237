/*
 * Draws one tab's title from its string resource, with 24 dp horizontal and 12 dp vertical
 * padding, in the header style. The color is chosen by comparing the pager's current page with
 * this tab's index: equal gives ColorPalette.OnSurface, otherwise BaseColors.Inactive. Because
 * currentPage is read during composition, the title changes color as the pager moves.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.AppColors as BaseColors
import app.theme.ColorPalette
import app.ui2.headerStyle
import com.jalletia.one.view.fragment.community.CommunityScreenTab

/**
 * Tab content: the tab title, highlighted when its page is the current one.
 */
class TabContentComposable(
    private val tab: CommunityScreenTab,
    private val tabState: PagerState,
    private val tabIndex: Int
) {
    @Composable
    fun ColumnScope.invoke() {
        Text(
            text = stringResource(tab.titleResId),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
            color = if (tabState.currentPage == tabIndex) {
                ColorPalette.OnSurface  // Active tab
            } else {
                BaseColors.Inactive  // Inactive tab
            },
            style = headerStyle
        )
    }
}
