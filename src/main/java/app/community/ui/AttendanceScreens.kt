/*
 * Builds a three-tab attendance screen in which each tab is a paged, searchable list of staff
 * statuses with pull-to-refresh. AttendanceScreen runs a pager over the no-response, present and
 * absent lists, in that fixed order, and passes each page's search and refresh back to the caller
 * with the page index. AttendanceListContent waits for search input to go idle before searching,
 * and shows either the items or an empty message that can still be pulled to refresh. An item
 * action either goes straight to onAction or is held in pendingAction until
 * ConfirmAttendanceAction confirms it. Tab titles come from formatCount, which caps counts above
 * 99.
 */
package app.community.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast
import com.jalletia.one.obtavo.model.domain.EbStaffStatus
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbAttendanceAction
import com.jalletia.one.view.fragment.fm.emergency.compose.components.EbStaffStatusItem

import app.ui3.AppTextField
import app.ui3.AppTextFieldDefaults
import app.ui3.ComponentDefaults
import app.ui3.rememberTextFieldColors

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.di.ColorRes
import res.StringResIds
import app.pullrefresh.PullRefreshIndicatorDefaults as PullRefreshDefaults
import app.pullrefresh.PullRefreshIndicator
import app.pullrefresh.pullRefresh
import app.pullrefresh.rememberPullRefreshState
import app.theme.ColorPalette
import app.compose.AppTypography

/**
 * Shared text styles built from labelMedium, each overriding only font size, weight and line
 * height.
 */
val titleStyle = AppTypography.labelMedium.copy(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 24.sp,
)

val subtitleStyle = AppTypography.labelMedium.copy(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 24.sp,
)

/**
 * Same values as titleStyle; used for the building caption above the list.
 */
val bodyStyle = AppTypography.labelMedium.copy(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 24.sp,
)

/**
 * Used for the empty-list message.
 */
val captionStyle = AppTypography.labelMedium.copy(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 16.sp,
)

// ── Dialogs ───────────────────────────────────────────────────────────────────

@Composable
private fun ConfirmAttendanceAction(
    title: String,
    action: EbAttendanceAction,
    onConfirm: (EbAttendanceAction) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val confirmText = stringResource(StringResIds.confirm)
    val cancelText  = stringResource(StringResIds.cancel)
    ComponentDefaults.ActionDialog(
        onConfirm = remember(onConfirm, action) {
            {
                // Confirm passes on the action this dialog was opened with, then closes through
                // onDismiss; in AttendanceScreen both callbacks clear pendingAction, so clearing
                // it a second time changes nothing.
                onConfirm(action)
                onDismiss()
            }
        },
        modifier = modifier,
        icon = { Icon(imageVector = Icons.Default.Info, contentDescription = null) },
        confirmText = confirmText,
        dismissText = cancelText,
        colors = rememberTextFieldColors(),
        confirmColor = ColorPalette.Link,
        title = { Text(text = title) },
        onDismiss = onDismiss,
    )
}

/**
 * Renders one pager page: a search field, an optional building caption, then either the paged
 * items or an empty message, all inside a pull-to-refresh container whose indicator is drawn over
 * the top.
 */
@Composable
private fun AttendanceListContent(
    title: String,
    pagingItems: LazyPagingItems<EbStaffStatus>,
    onSearch: (String) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier,
    itemContent: @Composable (EbStaffStatus) -> Unit,
) {
    val density = LocalDensity.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Filled in by onSizeChanged on the outer Box; it stays 0.dp until the first layout, so the
    // empty message has no height before the Box is measured.
    val listHeight = remember { mutableStateOf(0.dp) }
    // True only while the refresh load is running; append and prepend loads do not show the
    // indicator.
    val isRefreshing  = pagingItems.loadState.refresh == LoadState.Loading
    // A pull first reloads the paging data itself and then tells the caller through onRefresh.
    val pullState     = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            pagingItems.refresh()
            onRefresh()
        },
    )
    // Holds a timestamp that serves only as the key for the search effect; each new value restarts
    // it, and 0 means no search has been asked for yet.
    val searchRequestTime = remember { mutableLongStateOf(0L) }
    val query = remember { mutableStateOf("") }
    // 1000 ms while typing and 0 after the Done key, so Done searches at once.
    val searchDelay = remember { mutableLongStateOf(1000L) }

    // Runs the search once the input has been idle for the current delay
    LaunchedEffect(searchRequestTime.longValue) {
        // Skips the first composition, so opening a page runs no search.
        if (searchRequestTime.longValue == 0L) return@LaunchedEffect
        // A key change cancels this coroutine mid-delay, so only the last edit searches: typing
        // "a" at t=0 and "ab" at t=400 calls onSearch("ab") once, at about t=1400.
        delay(searchDelay.longValue)
        // Reads the query when the delay ends, so it sends the latest text, not the text from when
        // the effect started.
        onSearch(query.value)
    }

    Box(
        modifier = modifier
            .pullRefresh(pullState)
            .onSizeChanged { size ->
                listHeight.value = with(density) { size.height.toDp() }
            }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            AppTextField(
                value = query.value,
                onValueChange = {
                    query.value = it
                    searchDelay.longValue = 1000L
                    searchRequestTime.longValue = System.currentTimeMillis()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                textStyles = AppTextFieldDefaults.textStyles.copy(
                    text = AppTypography.displaySmall.copy(
                        color = ColorPalette.Link,
                        fontSize = 12.sp,
                        lineHeight = 12.sp,
                    )
                ),
                placeholder = { Text(text = stringResource(StringResIds.search)) },
                leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        searchDelay.longValue = 0L
                        searchRequestTime.longValue = System.currentTimeMillis()
                    }
                ),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
            )

            // The caption is skipped when the caller passes an empty building name.
            if (title.isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    text = stringResource(StringResIds.displaying_users_from_value, title),
                    textAlign = TextAlign.Center,
                    style = bodyStyle,
                )
            }

            // Null entries are placeholders that have not loaded yet and are skipped; reading an
            // index through LazyPagingItems also lets Paging load nearby pages.
            if (pagingItems.itemCount > 0) {
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    items(count = pagingItems.itemCount) { index ->
                        pagingItems[index]?.let { itemContent(it) }
                    }
                }
            } else {
                // Takes the measured height so the message sits a third of the way down; for a
                // 600dp box, that is 200dp from the top.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(listHeight.value)
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = listHeight.value / 3),
                        text = stringResource(StringResIds.no_records_here),
                        color = ColorPalette.Muted,
                        textAlign = TextAlign.Center,
                        style = captionStyle
                    )
                    // Scrollable filler so pull-to-refresh also works on an empty list
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                    ) {
                        // Matches the box height so the scroll area covers the whole empty region.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(listHeight.value)
                        )
                    }
                }
            }
        }

        // Uses the same refresh condition as isRefreshing, so the indicator and the pull state
        // agree.
        PullRefreshIndicator(
            refreshing = pagingItems.loadState.refresh == LoadState.Loading,
            state      = pullState,
            modifier   = Modifier.align(Alignment.TopCenter),
            colors     = PullRefreshDefaults.colors(
                MaterialTheme.colorScheme.surface,
                MaterialTheme.colorScheme.primary,
            ),
        )
    }
}

/**
 * Hosts the three attendance lists in a pager under a tab row. Index 0 is no response, 1 is
 * present and 2 is absent, and lists, tabs and every page-index callback must keep that order. The
 * three SnapshotStateList parameters are passed unchanged to each item.
 */
@Composable
fun AttendanceScreen(
    buildingName: String,
    hasNewChanges: Boolean,
    count: RtdbEmergencyBroadcast.ConfirmationCount?,

    onProcessPresentListItems: SnapshotStateList<String>,
    onProcessAbsentListItems: SnapshotStateList<String>,
    onProcessResetListItems: SnapshotStateList<String>,

    // resource collectables
    noResponseList: LazyPagingItems<EbStaffStatus>,
    presentList: LazyPagingItems<EbStaffStatus>,
    absentList: LazyPagingItems<EbStaffStatus>,

    onTabChange: (Int) -> Unit,
    onAction: (EbStaffStatus, EbAttendanceAction) -> Unit,
    onSearch: (Int, String) -> Unit,
    onRefresh: (Int) -> Unit,
    onClose: () -> Unit,
    onSnackbarRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    val ctx = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Resolved during composition because formatCount uses Context.getString, which runs outside
    // composition.
    val maxCountText = stringResource(StringResIds.ninety_nine_plus)
    val snackbarHostState = remember { SnackbarHostState() }
    val newChangesText = stringResource(StringResIds.there_are_new_changes_in_attendance)
    val snackbarContainerColor = colorResource(ColorRes.h1_snackbar_main)
    val snackbarContentColor = colorResource(ColorRes.h1_snackbar_color_on_main)

    // The list is rebuilt only when one of the paging objects is replaced.
    val lists = remember(noResponseList, presentList, absentList) {
        listOf(noResponseList, presentList, absentList)
    }

    // Tab titles
    val tabs = remember(count) {
        listOf(
            formatCount(count?.noResponse, ctx, StringResIds.no_resonse_value, maxCountText),
            formatCount(count?.present, ctx, StringResIds.present_value, maxCountText),
            formatCount(count?.absent, ctx, StringResIds.absent_value, maxCountText)
        )
    }

    // The page count follows lists, which is three.
    val pagerState = rememberPagerState(pageCount = { lists.size })

    // Runs once for page 0 on first composition and again after each page change, whether from a
    // swipe or a tab tap.
    LaunchedEffect(pagerState.currentPage) {
        onTabChange(pagerState.currentPage)
    }

    // Shows the snackbar when hasNewChanges is true on first composition or turns true; if it
    // turns false while the snackbar shows, cancelling the suspended showSnackbar removes it.
    LaunchedEffect(hasNewChanges) {
        if (hasNewChanges) {
            snackbarHostState.showSnackbar(newChangesText)
        }
    }

    // Action dialog state — holds status to act on
    val pendingAction =
        remember {
            // A non-null pair shows the confirm dialog, which is drawn after the Scaffold;
            // confirming calls onAction with the pair's status and then clears it, and dismissing
            // only clears it.
            mutableStateOf<Pair<EbStaffStatus, EbAttendanceAction>?>(null)
        }

    Scaffold(
        modifier = modifier,
        topBar = {
            IconButton(onClick = onClose) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { data ->
                Snackbar(
                    modifier = Modifier.clickable {
                        // Tapping the snackbar both closes it and asks the caller to refresh.
                        data.dismiss()
                        onSnackbarRefresh()
                    },
                    containerColor = snackbarContainerColor,
                    contentColor = snackbarContentColor,
                ) {
                    Text(text = data.visuals.message)
                }
            }
        },
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            TabRow(selectedTabIndex = pagerState.currentPage) {
                // A tab tap only animates the pager; the onTabChange report then comes from the
                // currentPage effect.
                tabs.forEachIndexed { index, tabTitle ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            coroutineScope.launch { pagerState.animateScrollToPage(index) }
                        },
                        text = { Text(text = tabTitle) },
                    )
                }
            }
            // Each page binds its own paged list and tags callbacks with its index; a search on
            // the present tab calls onSearch(1, query). An item's onAction is forwarded at once,
            // while onConfirmAction stores the status and action for the dialog.
            HorizontalPager(state = pagerState) { page ->
                AttendanceListContent(
                    title = buildingName,
                    pagingItems = lists[page],
                    onSearch = { query -> onSearch(page, query) },
                    onRefresh = { onRefresh(page) },
                    modifier = Modifier.fillMaxSize(),
                ) { status ->
                    EbStaffStatusItem(
                        status = status,
                        presentItems = onProcessPresentListItems,
                        absentItems = onProcessAbsentListItems,
                        resetItems = onProcessResetListItems,
                        onAction = { action -> onAction(status, action) },
                        onConfirmAction = { action -> pendingAction.value = status to action },
                    )
                }
            }
        }
    }

    // Action dialog
    pendingAction.value?.let { (status, action) ->
        ConfirmAttendanceAction(
            title = status.user.fullName,
            action = action,
            onConfirm = { selectedAction ->
                onAction(status, selectedAction)
                pendingAction.value = null
            },
            onDismiss = {pendingAction.value = null},
        )
    }

}


/**
 * Formats a tab title: a null count becomes 0 and values above 99 are replaced by maxCountText, so
 * 42 gives "42" and 150 gives maxCountText, which is then inserted into stringRes as its format
 * argument.
 */
private fun formatCount(
    count : Int?,
    ctx : Context,
    stringRes : Int,
    maxCountText : String
) : String {
    val value = count ?: 0
    // 99 itself is still shown as a number; only 100 and above are capped.
    val formattedValue = if (value > 99) maxCountText else value.toString()
    return ctx.getString(stringRes,formattedValue)
}
