/*
 * Compose UI for a two-tab survey list backed by Paging. SurveyTabsScreen builds a pager over the
 * available and completed paged sources, keeps the pager and the caller's tab index in step
 * through effects, and hands everything to SurveyScreenContent inside the scaffold.
 * SurveySortControls renders one tab's list inside pull-to-refresh and delegates row building to
 * SurveyTabsContentBuilder. With no items it shows a call-to-action instead, centred using two
 * layout listeners that share boxHeight. The text styles are shared constants derived from the app
 * body style.
 */
package survey.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.compose.AppColors
import com.jalletia.one.view.fragment.fm.surveys.components.SurveySorting
import io.github.oshai.kotlinlogging.KotlinLogging
import app.theme.ColorPalette
import app.pullrefresh.PullRefreshIndicator
import app.pullrefresh.pullRefresh
import app.pullrefresh.pullRefreshIndicatorColors
import app.pullrefresh.rememberPullRefreshState
import resources.R
import app.questionnaire.CalnoLorScaffold
import theme.appTypography

object SurveyComposables3 {
    val logger = KotlinLogging.logger {}

    val SurveyTextStyleLarge = appTypography.body.copy(
        color = AppColors.surface,
        fontSize = 12.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.Bold,
    )

    val SurveyTextStyleSmall = appTypography.body.copy(
        color = AppColors.surface,
        fontSize = 14.sp,
        lineHeight = 24.sp
    )

    /**
     * The body style keeps the colour of the app body style, while the caption style below
     * overrides it with the tertiary palette colour and bolds it.
     */
    val SurveyTextStyleBody = appTypography.body.copy(
        fontSize = 16.sp,
        lineHeight = 24.sp,
    )

    val SurveyTextStyleCaption = appTypography.body.copy(
        color = ColorPalette.Tertiary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 24.sp
    )

    /**
     * Renders one tab's paged list with pull-to-refresh, or the startCta message when it is empty;
     * itemContent draws each row from its index and item, which may be null.
     */
    @JvmStatic
    @Composable
    fun SurveySortControls(
        selectedTabIndex: Int,
        currentTabSorting: SurveySorting,
        availableSurveys: LazyPagingItems<SurveyUi>,
        startCta: String,
        onRetry: () -> Unit,
        onSortChange: (SurveySorting) -> Unit,
        modifier: Modifier,
        itemContent: @Composable (Int, SurveyUi?) -> Unit
    ) {
        val context = LocalContext.current
        val density = LocalDensity.current

        // This remember has no keys, so the labels are read from resources only on first
        // composition.
        val sortingOptions = remember {
            listOf(
                SurveySorting.NEWEST to context.getString(
                    R.string.newest
                ),
                SurveySorting.CLOSING_SOON to context.getString(
                    R.string.closing_soon
                )
            )
        }
        // first throws NoSuchElementException unless currentTabSorting is NEWEST or CLOSING_SOON,
        // the only two options listed above.
        val selectedSort = remember(sortingOptions, currentTabSorting) {
            sortingOptions.first { it.first == currentTabSorting }
        }

        // Shows refreshing while the paging refresh load is Loading; a pull asks the paged items
        // to reload and also calls onRetry.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = availableSurveys.loadState.refresh is LoadState.Loading,
            onRefresh = {
                availableSurveys.refresh()
                onRetry()
            }
        )

        // Starts false and is set in an effect after itemCount changes, so the empty message
        // appears only once that effect has run with a count of zero.
        var isEmpty by remember { mutableStateOf(false) }
        LaunchedEffect(availableSurveys.itemCount) {
            isEmpty = availableSurveys.itemCount == 0
        }
        // Holds the outer Box's measured height in dp (see HeightMeasureListener), which the
        // empty-state centring reads.
        val boxHeight = remember { mutableStateOf(0.dp) }
        // Recreated only when density changes, so the modifier keeps the same listener across
        // recompositions.
        val boxHeightListener = remember(density) {
            HeightMeasureListener(density, boxHeight)
        }

        Box(
            modifier = modifier
                .pullRefresh(pullRefreshState)
                .onGloballyPositioned(boxHeightListener),
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Show the list when there are items, otherwise the empty message once the empty flag is set
                if ((availableSurveys.itemCount) > 0) {
                    // The keys cover every builder argument, so the list content lambda is rebuilt
                    // only when one of them changes, such as a new sort selection.
                    val listContent = remember(
                        sortingOptions,
                        selectedTabIndex,
                        selectedSort,
                        onSortChange,
                        context,
                        availableSurveys,
                        itemContent
                    ) {
                        SurveyTabsContentBuilder(
                            selectedTabIndex,
                            availableSurveys,
                            sortingOptions,
                            selectedSort,
                            onSortChange,
                            context,
                            itemContent
                        )
                    }
                    // Rows are 24 dp apart; the builder adds the header or top spacer and the
                    // bottom padding.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        content = listContent
                    )
                } else if (isEmpty) {
                    // Filled by CenterOffsetListener each time the message is laid out, and 0 dp
                    // until the first measurement.
                    val centerOffset = remember { mutableStateOf(0.dp) }
                    // The vertical scroll lets drags reach the pullRefresh modifier through nested
                    // scrolling even when no list is shown.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                    ) {
                        // The top spacer is 48 dp shorter than the bottom one, which lifts the
                        // message above centre: an offset of 250 dp gives 202 dp above and 250 dp
                        // below.
                        Spacer(Modifier.fillMaxWidth().height(centerOffset.value - 48.dp))
                        val centerOffsetListener = remember(density) {
                            CenterOffsetListener(density, boxHeight, centerOffset)
                        }
                        Text(
                            text = startCta,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 40.dp)
                                .onGloballyPositioned(centerOffsetListener),
                            textAlign = TextAlign.Center,
                            style = SurveyTextStyleCaption
                        )
                        Spacer(Modifier.fillMaxWidth().height(centerOffset.value))
                    }
                }
            }


            // Drawn after the content in the outer Box, so it sits on top, centred at the top
            // edge.
            PullRefreshIndicator(
                refreshing = availableSurveys.loadState.refresh is LoadState.Loading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                colors = pullRefreshIndicatorColors(
                    MaterialTheme.colorScheme.surface,
                    MaterialTheme.colorScheme.primary
                ),
                8
            )
        }

    }

    /**
     * Page 0 shows available surveys and page 1 completed ones, matching the order of tabSources,
     * the titles and the empty messages.
     */
    @Composable
    fun SurveyTabsScreen(
        initialTab: Int,
        currentTabSorting: SurveySorting,
        available: LazyPagingItems<SurveyUi>,
        completed: LazyPagingItems<SurveyUi>,
        onTabChange: (Int) -> Unit,
        onRefresh: (Int) -> Unit,
        onSortChange: (SurveySorting) -> Unit,
        onBack: () -> Unit,
        onItemClick: (Int, Int) -> Unit,
        modifier: Modifier = Modifier
    ) {
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        val tabSources = remember(available, completed) { listOf(available, completed) }
        // The titles and empty messages are read from resources only on first composition, because
        // these remember calls have no keys.
        val tabTitles = remember {
            listOf(context.getString(R.string.available), context.getString(R.string.completed))
        }
        val emptyTabMessages = remember {
            listOf(
                context.getString(R.string.there_are_no_surveys_available),
                context.getString(R.string.you_have_not_completed_any_surveys)
            )
        }

        // The page count follows tabSources, which holds two entries.
        val pagerState = rememberPagerState(
            initialPage = initialTab,
            pageCount = { tabSources.size }
        )


        // Jumps without animation whenever the caller passes a different initialTab.
        LaunchedEffect(initialTab) {
            pagerState.scrollToPage(initialTab)
        }

        // Reports every change of currentPage, including the initial value on first composition,
        // so swipes also reach onTabChange.
        LaunchedEffect(pagerState.currentPage) {
            onTabChange(pagerState.currentPage)
        }

        CalnoLorScaffold(
            modifier = modifier,
            topBar = {
                SearchBar(
                    onBackClick = onBack
                )
            }
        ) {
            // onRefresh and onItemClick are passed through unchanged as onRetry and onSurveyClick.
            SurveyScreenContent(
                pagerState = pagerState,
                tabTitles = tabTitles,
                coroutineScope = coroutineScope,
                currentTabSorting = currentTabSorting,
                tabSources = tabSources,
                onRetry = onRefresh,
                onSortChange = onSortChange,
                emptyTabMessages = emptyTabMessages,
                onSurveyClick = onItemClick
            )
        }
    }
}
