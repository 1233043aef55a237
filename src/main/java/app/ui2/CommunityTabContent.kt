package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import colors.ColorScheme
import com.jalletia.one.view.fragment.community.CommunityScreenTab
import androidx.compose.material3.Text as AppText
import androidx.compose.foundation.pager.PagerState

/**
 * Only the tab whose index equals pagerState.currentPage uses OnSurface, and every other tab uses
 * InactiveTabText. index must therefore follow the pager's page order.
 */
@Composable // content of one tab in the community tab row
fun ColumnScope.CommunityTabContent( // receiver of the tab content lambda
	tab: CommunityScreenTab, // community tab being rendered
	pagerState: PagerState, // pager state used to detect the active page
	index: Int // index of this tab
) {

	AppText( // render the tab title text
		text = stringResource(id = tab.titleResId), // localized tab title string
		modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp), // padding around the title
		color = if (pagerState.currentPage == index) ColorPalette.OnSurface else ColorScheme.InactiveTabText, // highlight the active tab
		style = headerStyle, // header text style
	)
}
