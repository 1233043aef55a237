/*
 * Tabs and pages stay in step through one PagerState. The tab row reads currentPage to select a
 * tab and place its indicator, and a tab click scrolls the pager in the given coroutine scope.
 * Each page index picks its paging items, its sorting label and how each survey is drawn, so
 * pager_titles, sorting_options and pager_items each need an entry for every page the state
 * exposes.
 */
package survey.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.polling.model.QuestionnaireTemplate
import com.jalletia.one.view.fragment.fm.surveys.components.SurveySorting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.paging.compose.LazyPagingItems

/**
 * Content of the surveys screen: a tab row over a horizontal pager with one survey list per page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SurveyScreenContent(
    state: PagerState,
    pager_titles: List<String>,
    coroutine: CoroutineScope,
    sorting: SurveySorting,
    pager_items: List<LazyPagingItems<QuestionnaireTemplate>>,
    onPageChanged: (Int) -> Unit,
    onSortingChanged: (SurveySorting) -> Unit,
    sorting_options: List<String>,
    onSurveyClick: (QuestionnaireTemplate, Int) -> Unit,
    innerPadding: PaddingValues
) {
    // innerPadding from the caller is applied once here, so the tab row and the pager both sit
    // inside it.
    Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
        // The indicator indexes tabPositions by currentPage, so there must be at least as many
        // titles as pages or this lookup fails.
        TabRow(
            selectedTabIndex = state.currentPage,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[state.currentPage]))
            }
        ) {
            // Each click launches animateScrollToPage in the passed scope because it suspends, and
            // currentPage, and with it the selected tab, follows the scroll.
            pager_titles.forEachIndexed { index, title ->
                Tab(
                    selected = state.currentPage == index,
                    onClick = { coroutine.launch { state.animateScrollToPage(index) } },
                    text = { Text(title) }
                )
            }
        }
        
        // The page count comes from state. Each page's label is remembered per page_index, so a
        // changed sorting_options list is not read again for a page already composed. Each page
        // also reports its own index through onPageChanged.
        HorizontalPager(
            state = state,
            modifier = Modifier,
            pageContent = { page_index ->
                val label = remember(page_index) { sorting_options[page_index] }
                SurveyList(
                    page_index,
                    sorting,
                    pager_items[page_index],
                    label,
                    { onPageChanged(page_index) },
                    onSortingChanged,
                    Modifier.fillMaxSize()
                ) { survey ->
                    // The first page shows clickable items, the second plain cards.
                    when (page_index) {
                        // Clicks on first-page items pass page index 0 back along with the survey.
                        0 -> SurveyComposables2.SurveyItem(
                            survey,
                            onClick = { onSurveyClick(survey, page_index) },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                        )
                        // Second-page cards take no click, and any page past the second falls
                        // through to else and draws nothing for its surveys.
                        1 -> SurveyComposables2.SurveyCard(
                            survey,
                            Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                        )
                        else -> {}
                    }
                }
            }
        )
    }
}
