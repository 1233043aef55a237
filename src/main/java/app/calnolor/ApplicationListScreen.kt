/*
 * Shows a user's applications as three swipeable tabs: a scrollable tab row sits over a horizontal
 * pager, and each page is backed by its own LazyPagingItems stream and empty-state message,
 * matched by index. The selected tab is synced both ways: the caller's selectedIndex scrolls the
 * pager, and pager settles and tab taps are reported through onTabChange as ApplicationTab.entries
 * values. Each page is rendered by PagerTabContent. It wraps either the paged list or an empty
 * state (image, message, New Application button) in a pull-to-refresh box. applicationListContent
 * is a public entry point that forwards to PagerTabContent and drops whatever the item content
 * returns.
 */
@file:JvmName("ApplicationListScreen")

package app.calnolor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.R
import app.di.Module
import app.di.module
import app.pullrefresh.PullRefreshIndicator
import app.pullrefresh.PullRefreshIndicatorDefaults
import app.pullrefresh.pullRefresh
import app.pullrefresh.rememberPullRefreshState
import scaffold.AppScaffold
import app.theme2.AppTypographyStyles
import app.ui3.PrimaryButton
import app.compose.AppColors as ColorScheme
import kotlinx.coroutines.launch

/**
 * The module block is empty, so this module declares no bindings.
 */
val applicationListModule: Module = module {}

/**
 * Tab labels use labelMedium resized to 16sp with a 24sp line height.
 */
private val tabTitleTextStyle: TextStyle = AppTypographyStyles.labelMedium.copy(fontSize = 16.sp, lineHeight = 24.sp)

/**
 * Used for the centred message in the empty state of every pager page.
 */
val emptyMessageTextStyle: TextStyle = AppTypographyStyles.labelMedium.copy(
    color = Color.Black,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 20.sp
)

/**
 * Pages 0, 1 and 2 show active, pending and past, in that order. selectedIndex must be 0, 1 or 2
 * because it indexes the three per-page lists and ApplicationTab.entries. A pull-to-refresh on any
 * page calls onRefresh with ApplicationIdView(null), not with an id of the page's items.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun applicationTabs(
    selectedIndex: Int,
    active: LazyPagingItems<ApplicationView>,
    pending: LazyPagingItems<ApplicationView>,
    past: LazyPagingItems<ApplicationView>,
    onTabChange: (ApplicationTab) -> Unit,
    onRefresh: (ApplicationIdView) -> Unit,
    onBack: () -> Unit,
    onNewApplication: () -> Unit,
    onItemClick: (ApplicationView, ApplicationTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Used only to resolve the tab titles and empty messages from string resources.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on the three paging objects, so the list is rebuilt only when the caller passes
    // different instances.
    val pagingItemsList = remember(active, pending, past) {
        listOf(
            active,
            pending,
            past
        )
    }
    // Remembered with no keys, so the strings are read once, on first composition.
    val tabsTitles = remember {
        listOf(
            context.getString(R.string.active),
            context.getString(R.string.pending),
            context.getString(R.string.past)
        )
    }
    // Active and pending show the same message, and past has its own; the index matches the page.
    val emptyMessages = remember {
        listOf(
            context.getString(R.string.tap_the_button_below_to_create_a_season_parking_application),
            context.getString(R.string.tap_the_button_below_to_create_a_season_parking_application),
            context.getString(R.string.you_have_no_past_applications2)
        )
    }
    // The page count comes from pagingItemsList, which here is 3, and the pager starts on the
    // caller's selectedIndex.
    val pagerState = rememberPagerState(initialPage = selectedIndex) { pagingItemsList.size }
    // Jumps without animation whenever the caller changes selectedIndex. On first composition the
    // pager already starts on that page.
    LaunchedEffect(selectedIndex) { pagerState.scrollToPage(selectedIndex) }
    // Fires on the first composition and whenever the pager settles on a page, including after
    // swipes. Maps the page
    // index straight into ApplicationTab.entries, so that enum's order must match pagingItemsList,
    // tabsTitles and emptyMessages.
    LaunchedEffect(pagerState.settledPage) {
        onTabChange(ApplicationTab.entries[pagerState.settledPage])
    }
    AppScaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    TextButton(onClick = onNewApplication) {
                        Text(text = "New Application")
                    }
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Highlighting follows pagerState.currentPage rather than selectedIndex, so it moves
            // while the user swipes.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                containerColor = ColorScheme.background,
                edgePadding = 0.dp,
                indicator = { tabPositions ->
                    if (tabPositions.isNotEmpty()) {
                        with(TabRowDefaults) {
                            SecondaryIndicator(
                                modifier = Modifier.tabIndicatorOffset(currentTabPosition = tabPositions[pagerState.currentPage]),
                                color = ColorScheme.primary,
                                height = 3.dp
                            )
                        }
                    }
                }
            ) {
                // The loop index doubles as the page number and as the ApplicationTab.entries
                // index. Tab 2 (past) gets a fixed 75dp width; the other tabs wrap their content,
                // centred.
                tabsTitles.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            scope.launch {
                                // animateScrollToPage suspends until the animation ends, so the
                                // check below runs only after the scroll finishes.
                                pagerState.animateScrollToPage(index)
                                // The comparison uses selectedIndex as it was when this click
                                // lambda was composed. A tap can also reach onTabChange through
                                // the settledPage effect once the pager settles.
                                if (selectedIndex != index) {
                                    onTabChange(ApplicationTab.entries[index])
                                }
                            }
                        },
                        selectedContentColor = ColorScheme.primary,
                        unselectedContentColor = ColorScheme.secondary,
                        modifier = if (index == 2) Modifier.width(75.dp) else Modifier.wrapContentWidth(
                            Alignment.CenterHorizontally
                        )
                    ) {
                        // The 16dp vertical padding sets the tab height around the label.
                        Text(
                            modifier = Modifier.padding(vertical = 16.dp),
                            text = title,
                            style = tabTitleTextStyle
                        )
                    }
                }
            }

            // Each page reports item clicks together with its own tab, taken from
            // ApplicationTab.entries[page].
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                PagerTabContent(
                    pagingItems = pagingItemsList[page],
                    message = emptyMessages[page],
                    onRefresh = { onRefresh(ApplicationIdView(null)) },
                    onNewApplication = onNewApplication,
                    modifier = Modifier.fillMaxSize(),
                    itemContent = { application ->
                        ApplicationItem(
                            application = application,
                            onClick = { onItemClick(application, ApplicationTab.entries[page]) }
                        )
                    },
                )
            }
        }
    }
}

/**
 * One page of an application list, called by the season parking pager and its restart lambda. The
 * item content may return a value (the Java restart lambda passes a ComposableLambdaImpl); it is dropped.
 */
@Composable
fun <T : Any> applicationListContent(
    lazyItems: LazyPagingItems<T>,
    tabLabel: String,
    onTabClick: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier,
    itemContent: @Composable (T) -> Any?,
) = PagerTabContent(lazyItems, tabLabel, onTabClick, onRetry, modifier) { itemContent(it) }

/**
 * Shows the paged list when it has items and otherwise the empty state, all inside a
 * pull-to-refresh container. A pull first calls pagingItems.refresh() and then the caller's
 * onRefresh.
 */
@Composable
private fun <T : Any> PagerTabContent(
    pagingItems: LazyPagingItems<T>,
    message: String,
    onRefresh: () -> Unit,
    onNewApplication: () -> Unit,
    modifier: Modifier,
    itemContent: @Composable (T) -> Unit,
) {
    // Converts the pixel sizes reported by onGloballyPositioned into dp.
    val density = LocalDensity.current
    // Stays at 0dp until the Box is first laid out, then holds the page height used to size the
    // spacer.
    var containerHeight by remember { mutableStateOf(0.dp) }
    // The spinner shows while the refresh load state is Loading, whether that refresh came from a
    // pull or from elsewhere.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = pagingItems.loadState.refresh == LoadState.Loading,
        onRefresh = {
            pagingItems.refresh()
            onRefresh()
        }
    )
    // Starts false, so on a first composition with 0 items the page is blank until the effect
    // below runs. Only then does the empty state appear.
    var showEmptyState by remember { mutableStateOf(false) }
    // Keyed on itemCount: when the count changes from 0 to 5, the flag becomes false; when it
    // drops back to 0, the flag becomes true again.
    LaunchedEffect(pagingItems.itemCount) {
        showEmptyState = pagingItems.itemCount == 0
    }
    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState)
            .onGloballyPositioned { containerHeight = with(density) { it.size.height.toDp() } }
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The list branch wins whenever items exist, whatever showEmptyState holds.
            if (pagingItems.itemCount > 0) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Reading pagingItems[index] lets the paging library load more pages as the
                    // user scrolls. Null placeholders render nothing.
                    items(count = pagingItems.itemCount) { index ->
                        pagingItems[index]?.let { itemContent(it) }
                    }
                }
            } else if (showEmptyState) {
                // Image height plus its top padding
                val imageHeight = remember { 250.dp + 36.dp }
                // textHeight and buttonHeight stay at 0dp until their elements report a size, so
                // the first spacer height is only containerHeight minus 286dp.
                var textHeight by remember { mutableStateOf(0.dp) }
                var buttonHeight by remember { mutableStateOf(0.dp) }
                // Vertical scrolling makes even a short empty state draggable, so the
                // pull-to-refresh gesture still works.
                Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                    Image(
                        painter = painterResource(R.drawable.free_schedule),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().padding(top = 36.dp).width(250.dp)
                    )
                    // onGloballyPositioned comes after padding in the modifier chain, so the
                    // measured height includes the 24dp top padding.
                    Text(
                        text = message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 40.dp, top = 24.dp, end = 40.dp)
                            .onGloballyPositioned { textHeight = with(density) { it.size.height.toDp() } },
                        textAlign = TextAlign.Center,
                        style = emptyMessageTextStyle
                    )
                    // The measured height includes the 48dp of vertical padding. Example: a 700dp
                    // container, a 44dp text block and a 96dp button give a spacer of 700 − 286 −
                    // 44 − 96 = 274dp.
                    PrimaryButton(
                        onClick = onNewApplication,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 40.dp, vertical = 24.dp)
                            .onGloballyPositioned { buttonHeight = with(density) { it.size.height.toDp() } }
                    ) {
                        Text(text = "New Application")
                    }
                    // Fills the remaining height so the content stays scrollable for pull to refresh
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(containerHeight - imageHeight - textHeight - buttonHeight)
                    )
                }
            }
        }
        // Declared after the Column, so it draws on top of the page content, centred at the top.
        // It uses the same refresh-state test as pullRefreshState.
        PullRefreshIndicator(
            refreshing = pagingItems.loadState.refresh == LoadState.Loading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            colors = PullRefreshIndicatorDefaults.colors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.primary
            )
        )
    }
}
