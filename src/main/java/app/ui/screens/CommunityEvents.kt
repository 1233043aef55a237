/*
 * Shows a community's events as cards under a sort dropdown, with pull-to-refresh. CommunityScreen
 * asks CommunityViewModel for an events LiveData, rebuilt whenever a refresh key changes. It
 * watches the LiveData's status and copies successful data into a local list, which EventsContent
 * draws. The chosen sorting lives in CommunityUiStateViewModel: EventsContent writes it there and
 * then asks the screen to change the refresh key, so the next request is built with that sorting.
 * EventCard draws a single event and draws nothing for a null one.
 */
package app.ui.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui3.JalletiaTextField
import app.ui3.TextFieldPaddings
import app.ui3.defaultTextFieldStyle
import app.ui3.jalletiaTextFieldColors
import app.ui3.shimmer
import coil.compose.AsyncImage
import app.theme.ColorPalette
import com.jalletia.common.model.Status
import com.jalletia.one.common.constants.SortOrder
import com.jalletia.one.community.constants.EventSorting
import com.jalletia.one.community.model.EventInfo
import com.jalletia.one.community.viewmodel.CommunityViewModel
import com.jalletia.one.view.activity.MainActivity
import com.jalletia.one.view.fragment.community.data.CommunityUiStateViewModel
import components.EmptyMessage
import app.pullrefresh.PullRefreshIndicator
import app.pullrefresh.PullRefreshIndicatorDefaults
import app.pullrefresh.pullRefresh
import app.pullrefresh.rememberPullRefreshState
import resources.R
import app.theme2.AppTypographyStyles.appTypography
import app.session.orDash

/**
 * Label style, used for the featured-event line on pinned cards.
 */
val titleTextStyle = appTypography.labelSmall.copy(
    color = ColorPalette.Badge,
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 18.sp,
)

/**
 * Style for the event name on each card.
 */
val subtitleTextStyle = appTypography.labelLarge.copy(
    color = ColorPalette.Link,
    fontSize = 20.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 30.sp,
)

/**
 * Shared by the date, time and location lines of a card.
 */
val captionTextStyle = appTypography.bodyMedium.copy(
    color = ColorPalette.Link,
    fontSize = 14.sp,
    fontWeight = FontWeight.ExtraLight,
    lineHeight = 21.sp,
)

/**
 * Passes the non-null event to onClick, so callers never receive null.
 */
@Composable
fun EventCard(
    event: EventInfo?,
    onClick: (EventInfo) -> Unit,
    modifier: Modifier,
) {
    if (event == null) return

    Card(
        onClick = { onClick(event) },
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        // A null or empty banner list gives a null model; otherwise only the first path is loaded,
        // cropped to a 16:9 box.
        AsyncImage(
            model = event.bannerImageFilePaths?.firstOrNull(),
            contentDescription = null,
            modifier =
            Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
            placeholder = painterResource(id = R.drawable.image_placeholder_big),
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            // isPinned is nullable, so null is treated the same as false and the label is hidden.
            if (event.isPinned == true) {
                Text(
                    text = stringResource(R.string.featured_event),
                    modifier = Modifier
                        .padding(bottom = 4.dp),
                    style = titleTextStyle,
                )
            }

            Text(
                text = event.name.orDash(),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                style = subtitleTextStyle,
            )

            // Null or blank dates are dropped before joining. Start "A" with end "B" gives "A -
            // B", only "A" gives "A", and neither gives an empty line that still keeps its
            // padding.
            Text(
                text = listOfNotNull(
                    event.eventStartDate?.takeIf { it.isNotBlank() },
                    event.eventEndDate?.takeIf { it.isNotBlank() },
                ).joinToString(separator = " - "),
                modifier = Modifier
                    .padding(bottom = 2.dp),
                style = captionTextStyle,
            )

            // The order is: a non-null eventTimeSlot (even a blank one), then the multiple-slots
            // text when that flag is true, then the joined start and end times built the same way
            // as the dates.
            Text(
                text = event.eventTimeSlot ?: if (event.isMultipleEventTimeSlot == true) {
                    stringResource(R.string.multiple_time_slots_available)
                } else {
                    listOfNotNull(
                        event.startTime?.takeIf { it.isNotBlank() },
                        event.endTime?.takeIf { it.isNotBlank() },
                    ).joinToString(separator = " - ")
                },
                modifier = Modifier
                    .padding(bottom = 2.dp),
                style = captionTextStyle,
            )

            Text(
                text = event.location.orDash(),
                modifier = Modifier
                    .padding(bottom = 2.dp),
                style = captionTextStyle,
            )
        }
    }
}

@Composable
fun CommunityScreen(
    communityId: Long,
    activity: MainActivity?,
    model: CommunityViewModel = viewModel(),
    uiStateModel: CommunityUiStateViewModel = viewModel(),
    sourceId: Long,
) {
    // This value is also read inside the remember block below, which sees the sorting as it is
    // when the key changes.
    val uiState by uiStateModel.uiState.collectAsState()
    // This one flag drives both the pull indicator and the skeleton cards in EventsContent.
    var isRefreshing by remember { mutableStateOf(false) }
    // The key starts as communityId and is re-created when communityId changes, so a new community
    // also forces a new request. Refreshes overwrite it with the current time, a value that
    // differs from the last one.
    val refreshKey = remember(communityId) { mutableLongStateOf(communityId) }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { refreshKey.longValue = System.currentTimeMillis() },
    )

    // A new request is started whenever the refresh key changes
    val events = remember(refreshKey.longValue) {
        // A missing sorting falls back to START_DATE. START_DATE sorts descending; END_DATE and
        // SEQUENCE sort ascending, so choosing "ending soon" gives END_DATE with ASCENDING.
        val sorting = uiState.eventSorting ?: EventSorting.START_DATE
        val sortOrder = when (sorting) {
            EventSorting.START_DATE -> SortOrder.DESCENDING
            else -> SortOrder.ASCENDING
        }
        // The request uses sourceId; communityId only seeds the refresh key.
        model.getEvents(sourceId, sorting, sortOrder)
    }
    // This is null until the LiveData first emits, and the effect below ignores null.
    val resource by events.observeAsState()
    // Kept apart from the resource so the last good list stays on screen during a reload or after
    // an error; only SUCCESS replaces it.
    var eventList by remember { mutableStateOf(emptyList<EventInfo>()) }
    val status = resource?.status

    // Restarts only when the status value changes, and reads whatever resource is current at that
    // moment.
    LaunchedEffect(status) {
        val current = resource
        when (current?.status) {
            Status.LOADING -> isRefreshing = true
            Status.SUCCESS -> {
                isRefreshing = false
                // Null data becomes an empty list, which EventsContent shows as the empty message.
                eventList = current?.data.orEmpty()
            }
            Status.ERROR -> {
                isRefreshing = false
                // The error goes through the activity; eventList keeps its previous contents.
                activity?.showErrorMessage(current?.message)
            }
            else -> Unit
        }
    }

    // pullRefresh sits on the Box so a drag anywhere over the content can start a refresh.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .fillMaxWidth(),
    ) {
        // All three callbacks route back to this screen: a click opens details through the
        // activity, and the other two only change the refresh key.
        EventsContent(
            isLoading = isRefreshing,
            events = eventList,

            onEventClick = { event ->
                activity?.openEventDetails(event)
            },

            onRetry = {
                // The chosen sorting is stored by EventsContent before this is called.
                refreshKey.longValue = System.currentTimeMillis()
            },

            onDismiss = {
                refreshKey.longValue = System.currentTimeMillis()
            },
        )

        // Declared after the content so it draws on top; statusBarsPadding keeps it below the
        // status bar.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding(),
            colors = PullRefreshIndicatorDefaults.colors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.primary,
            ),
            elevation = 8,
        )
    }
}

@Composable
fun EventsContent(
    isLoading: Boolean,
    events: List<EventInfo>?,
    onEventClick: (EventInfo) -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    model: CommunityUiStateViewModel = viewModel(),
) {
    // Read only to pick the dropdown's starting label.
    val uiState by model.uiState.collectAsState()

    // Placeholder cards while nothing has been loaded yet
    if (isLoading && events.isNullOrEmpty()) {
        Column(modifier = Modifier) {
            Spacer(modifier = Modifier.height(16.dp))
            // A fixed three shimmer boxes, whatever size the result will be.
            repeat(3) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clip(RoundedCornerShape(7.dp))
                        .shimmer(),
                )
            }
        }
        // Returning here hides the sort row until the first load brings data or ends.
        return
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // A tap on this row calls onDismiss, which reloads the events.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .pointerInput(Unit) { detectTapGestures() }
                .pointerInput(Unit) { detectTapGestures(onTap = { onDismiss() }) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val newestText = stringResource(R.string.newest)
            val endingSoon = stringResource(R.string.ending_soon)
            // SEQUENCE and null have no label here, so the field starts out blank.
            val selectedSortItem = when (uiState.eventSorting) {
                EventSorting.START_DATE -> newestText
                EventSorting.END_DATE -> endingSoon
                EventSorting.SEQUENCE -> ""
                null -> ""
            }
            // Seeded once from the starting sorting; after that only a selection in this dropdown
            // updates it.
            var selectedSort by remember { mutableStateOf(selectedSortItem) }
            // Only two choices are offered, so SEQUENCE can never be picked here.
            val sortedItems = listOf(newestText, endingSoon)
            val dropdownStyle = defaultTextFieldStyle.copy(
                textStyle = defaultTextFieldStyle.textStyle.copy(
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            // Transparent indicator colours remove the field's underline in every state.
            val dropdownColors = jalletiaTextFieldColors().copy(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            )

            JalletiaTextField(
                items = sortedItems,
                value = selectedSort,
                onItemSelected = { selected ->
                    selectedSort = selected
                    model.setEventSorting(
                        if (selected == endingSoon) EventSorting.END_DATE else EventSorting.START_DATE,
                    )
                    onRetry()
                },
                modifier = Modifier.width(130.dp),
                itemLabel = { it },
                onExpandedChange = {},
                style = dropdownStyle,
                trailingIcon = {
                    Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
                },
                expandedTrailingIcon = {
                    Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null)
                },
                colors = dropdownColors,
                contentPadding = TextFieldPaddings(0.dp, 0.dp),
            )
        }

        // This point is reached only when not loading or when a list exists, so an empty result
        // here means a finished load with no events.
        if (events.isNullOrEmpty()) {
            EmptyMessage(
                text = stringResource(R.string.no_community_events),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .padding(top = 128.dp),
            )
        } else {
            // Every card is built at once in a plain Column, not a lazy list.
            events.forEach { event ->
                EventCard(
                    event = event,
                    onClick = onEventClick,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }

            // Leaves 64dp of space after the last card.
            Spacer(modifier = Modifier.height(64.dp))
        }
    }
}
