@file:OptIn(ExperimentalMaterial3Api::class)

package survey.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.questionnaire.AppBarComponents
import com.jalletia.one.view.fragment.fm.surveys.components.SurveySorting
import kotlinx.coroutines.CoroutineScope

/** The survey list screen's top bar: the surveys title and a close icon that runs onBackClick. */
@Composable
internal fun SearchBar(onBackClick: () -> Unit) =
    AppBarComponents.TopBar(
        onNavigationClick = onBackClick,
        title = SurveyAppBarComposables.appBarTitleContent,
        navigationIcon = SurveyAppBarComposables.closeIconContent,
    )

/**
 * One page's survey list (SurveySortControls): label is the page's empty message, and each loaded survey is drawn
 * by itemContent.
 */
@Composable
internal fun SurveyList(
    page: Int,
    sorting: SurveySorting,
    items: LazyPagingItems<SurveyUi>,
    label: String,
    onRetry: () -> Unit,
    onSortChange: (SurveySorting) -> Unit,
    modifier: Modifier,
    itemContent: @Composable (SurveyUi) -> Unit,
) = SurveyComposables3.SurveySortControls(page, sorting, items, label, onRetry, onSortChange, modifier) { _, survey ->
    if (survey != null) itemContent(survey)
}

/** The sticky sorting header of the first tab: one chip per sort option, the selected one checked. */
@Composable
internal fun SurveySortingStickyHeader(
    sortOptions: List<Pair<SurveySorting, String>>,
    selected: Pair<SurveySorting, String>,
    onSelectedChange: (SurveySorting) -> Unit,
    context: Context,
) {
    Row(
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        sortOptions.forEach { option ->
            FilterChip(option == selected, { onSelectedChange(option.first) }, { Text(option.second) })
        }
    }
}

/** The row content of a paged survey list: the row's index and its survey (null while it loads); tab is the list's tab. */
internal fun PagingItemContentLambda(
    itemContent: @Composable (Int, SurveyUi?) -> Unit,
    pagedItems: LazyPagingItems<SurveyUi>,
    tab: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index -> itemContent(index, pagedItems[index]) }

/**
 * SurveyScreenContent as SurveyComposables3.SurveyTabsScreen calls it: the page's empty messages are the pages'
 * labels, and a click reports the survey's index in its page's list and the page.
 */
@Composable
fun SurveyScreenContent(
    pagerState: PagerState,
    tabTitles: List<String>,
    coroutineScope: CoroutineScope,
    currentTabSorting: SurveySorting,
    tabSources: List<LazyPagingItems<SurveyUi>>,
    onRetry: (Int) -> Unit,
    onSortChange: (SurveySorting) -> Unit,
    emptyTabMessages: List<String>,
    onSurveyClick: (Int, Int) -> Unit,
    innerPadding: PaddingValues = PaddingValues(0.dp),
) = SurveyScreenContent(
    state = pagerState,
    pager_titles = tabTitles,
    coroutine = coroutineScope,
    sorting = currentTabSorting,
    pager_items = tabSources,
    onPageChanged = onRetry,
    onSortingChanged = onSortChange,
    sorting_options = emptyTabMessages,
    onSurveyClick = { survey: SurveyUi, page: Int ->
        onSurveyClick(tabSources[page].itemSnapshotList.items.indexOf(survey), page)
    },
    innerPadding = innerPadding,
)
