/*
 * Emits one Tab per title, selecting the one whose index equals the pager's current page; a tap
 * launches an animated scroll to that page on the given scope.
 */
package survey.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import app.theme.ColorPalette

@Composable
internal fun SurveyTabList(
    surveysTab: List<String>,
    state: PagerState,
    scope: CoroutineScope
) {
    surveysTab.forEachIndexed { index, title ->
        val selected = remember(state.currentPage, index) { state.currentPage == index }
        Tab(
            selected = selected,
            onClick = remember(scope, state, index) { PageLoadLauncher(scope, state, index) },
            unselectedContentColor = ColorPalette.Ripple
        ) {
            SurveyTabContent(title, selected)
        }
    }
}
