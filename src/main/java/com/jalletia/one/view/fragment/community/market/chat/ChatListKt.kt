/*
 * Compose UI for a chat list screen. ChatScreen draws a top bar with a back action, a sort row
 * that shows the current ChatSort, and then ChatSubjectList. ChatSubjectList shows an empty-state
 * message or a lazy column of ChatSubjectItem rows, in the order the caller supplies. Each row can
 * be swiped left to uncover a delete area; tapping that area reports the subject and snaps the row
 * closed. The caller owns the sort value and the list, and gets changes back through callbacks.
 */
@file:JvmName("ChatListKt")

package com.jalletia.one.view.fragment.community.market.chat

import android.content.res.Resources
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.questionnaire.AppBarComponents
import app.imagedata.Dimens
import app.questionnaire.HeaderScaffoldComponents
import app.security.crypto.DateUtils.formatDate
import app.components.RemoteImage
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import resources.R
import app.session.TextUtils2.orDash as displayText
import app.compose.AppColors
import app.security.crypto.DateUtils.addDays
import app.security.crypto.DateUtils.isSameDay

/** The first index of the chat subject list. */
@JvmField
val INITIAL_INDEX = 0

/**
 * Chooses between the empty state and the list, and passes both callbacks unchanged to every row.
 */
@Composable
fun ChatSubjectList(
    chatSubjects: List<ChatSubject2>,
    onMessageDelete: (ChatSubject2) -> Unit,
    onMessageClick: (ChatSubject2) -> Unit
) {
    // The placeholder painter is resolved once here and shared by every row as the fallback for
    // its remote image.
    val defaultImage = painterResource(R.drawable.image_placeholder_small)
    // An empty list replaces the whole list area with the empty-state message, so no LazyColumn is
    // composed.
    if (chatSubjects.isEmpty())
        EmptyChatHistory()
    else {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Rows are produced by index into chatSubjects, so the on-screen order is exactly the
            // caller's order.
            items(count = chatSubjects.size) { index ->
                ChatSubjectItem(
                    subject = chatSubjects[index],
                    defaultImage = defaultImage,
                    onDelete = onMessageDelete,
                    onClick = onMessageClick
                )
            }
        }
    }
}

/**
 * The screen holds no state of its own: sorting, subjects and every action come from the caller,
 * and the screen only reports user actions through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreen(
    subjects: List<ChatSubject2>,
    sorting: ChatSort,
    onBack: () -> Unit,
    onToggleSort: (ChatSort) -> Unit,
    onMessageDelete: (ChatSubject2) -> Unit,
    onMessageClick: (ChatSubject2) -> Unit
) {
    HeaderScaffoldComponents.ScreenWithHeader(
        headerBar = { AppBarComponents.TopBar(
            onNavigationClick = onBack,
            title = { Text(text = stringResource(R.string.chat)) },
            navigationIcon = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        ) },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .background(AppColors.screenBackground)
                    .padding(paddingValues)
            ) {
                // Tapping anywhere in this row sends the current sort value to onToggleSort; the
                // caller picks the next value and passes it back through `sorting`.
                Row(
                    modifier = Modifier
                        .padding(Dimens.paddingRegular)
                        .clickable { onToggleSort(sorting) }
                ) {
                    Image(
                        painter = painterResource(R.drawable.sort),
                        contentDescription = null,
                        modifier = Modifier.padding(end = Dimens.paddingRegular),
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                    // This when has no else branch, so it must cover every ChatSort value, and
                    // each value needs its own label here.
                    val sortBy = when (sorting) {
                        ChatSort.NEWEST_TO_OLDEST -> R.string.sort_by_newest_to_oldest
                        ChatSort.OLDEST_TO_NEWEST -> R.string.sort_by_oldest_to_newest
                    }
                    Text(
                        text = stringResource(sortBy),
                        color = Color.Black,
                        fontSize = 12.sp,
                        lineHeight = 32.sp,
                        style = TextStyle.Default
                    )
                }
                // The list goes below the sort row inside the padded column, so it gets the
                // remaining screen space.
                ChatSubjectList(chatSubjects = subjects, onMessageDelete = onMessageDelete, onMessageClick = onMessageClick)
            }
        }
    )
}

/**
 * Builds one swipeable row: the foreground card moves with the drag state over a fixed delete area
 * at the right end, and the whole row is 90dp high.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatSubjectItem(
    subject: ChatSubject2,
    defaultImage: Painter,
    onDelete: (ChatSubject2) -> Unit,
    onClick: (ChatSubject2) -> Unit
) {
    val scope = rememberCoroutineScope()
    // A subject with no last message or no timestamp returns before drawing anything, so it takes
    // up no space in the list.
    val lastMessage = subject.lastMessage ?: return
    val timestamp = subject.timestamp ?: return
    val imageUrl = subject.imageUrl
    val userName = displayText(subject.userName)
    val title = displayText(subject.title)
    // A missing read flag counts as unread, so the unread dot is shown.
    val isRead = subject.isRead ?: false
    val deleteWidth = 68.dp
    val density = LocalDensity.current
    // The state is remembered without keys, so its anchors are computed only on the first
    // composition of this slot and kept across recompositions.
    val swipeState = remember {
        AnchoredDraggableState(
            initialValue = 0,
            positionalThreshold = { distance: Float -> distance * 0.5f },
            velocityThreshold = { with(density) { 100.dp.toPx() } },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay()
        ).apply {
            // 0 = closed, 1 = swiped left far enough to uncover the delete action
            updateAnchors(DraggableAnchors {
                0 at 0f
                // The open position is 68dp times the system display density, taken from Resources
                // rather than LocalDensity. At density 2.0 it is -136f px. The positional
                // threshold of half the distance then means a release past -68f px opens the row.
                1 at -deleteWidth.value * Resources.getSystem().displayMetrics.density
            })
        }
    }
    val itemHeight = 90.dp
    // Children stack in order: the swipe background, the delete area, the moving foreground row,
    // and then the divider on top. The drag modifier sits on the outer box, so dragging anywhere
    // on the row moves the foreground.
    Box(
        modifier = Modifier
            .height(itemHeight)
            .fillMaxWidth()
            .anchoredDraggable(swipeState, Orientation.Horizontal)
            .background(AppColors.swipeBackground)
    ) {
        // The delete area sits under the foreground row at the right edge and only shows when the
        // row is dragged toward anchor 1.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(deleteWidth)
                .align(Alignment.CenterEnd)
                .border(0.5.dp, AppColors.divider)
                .clickable {
                    // The delete callback runs first. The row is then snapped closed, in a
                    // coroutine because snapTo suspends.
                    onDelete(subject)
                    scope.launch { swipeState.snapTo(0) }
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.delete),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 32.sp,
                style = TextStyle.Default
            )
        }
        // The horizontal offset is read inside the layout-phase lambda, so dragging moves the row
        // without recomposing it. The anchors set at creation give requireOffset a value to read.
        Row(
            modifier = Modifier
                .offset { IntOffset(swipeState.requireOffset().roundToInt(), 0) }
                .height(itemHeight)
                .fillMaxWidth()
                .background(Color.White)
                .clickable { onClick(subject) }
                .padding(Dimens.paddingRegular),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With regular padding on all sides, the 70dp square image fits inside the 90dp row
            // height.
            val imageSize = 70.dp
            RemoteImage(
                imageUrl,
                Modifier
                    .width(imageSize)
                    .height(imageSize)
                    .clip(RoundedCornerShape(6)),
                title,
                ContentScale.Crop,
                defaultImage
            )
            Spacer(modifier = Modifier.width(Dimens.paddingRegular))
            // weight(1f) gives the text column all the width between the image and the row's end
            // padding, and SpaceEvenly spreads its three lines vertically.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(end = Dimens.paddingSmall),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.chat_user),
                        contentDescription = null,
                        modifier = Modifier.padding(end = Dimens.paddingSmall),
                        colorFilter = ColorFilter.tint(AppColors.icon)
                    )
                    // The user name takes the remaining width in its line, so a long name is cut
                    // with an ellipsis before the date text is squeezed.
                    AppTextLine(
                        text = userName,
                        modifier = Modifier.weight(1f),
                        color = AppColors.secondaryText,
                        fontSize = 10
                    )
                    // `now` is read on each composition, so the Today and Yesterday labels only
                    // change when the row recomposes.
                    val now = Date()
                    val date = Date(timestamp)
                    // The day label is chosen in order: the same calendar day as now gives Today,
                    // the day before gives Yesterday, and anything else is formatted as day, short
                    // month and four-digit year in US locale.
                    val day = if (isSameDay(now, date)) {
                        stringResource(R.string.today)
                    } else if (isSameDay(addDays(now, -1), date)) {
                        stringResource(R.string.yesterday)
                    } else {
                        formatDate("dd MMM yyyy", date, Locale.US)
                    }
                    // The day label and a 12-hour time with AM/PM marker are joined through the
                    // string_comma_string resource.
                    val dateTime = stringResource(
                        R.string.string_comma_string,
                        day,
                        formatDate("hh:mm a", date, Locale.US)
                    )
                    AppTextLine(
                        text = dateTime,
                        color = AppColors.mutedText,
                        fontSize = 10
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title is weighted so the unread dot stays at the right end of the line.
                    AppTextLine(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = Color.Black,
                        fontSize = 14,
                        fontWeight = FontWeight.Bold
                    )
                    // For unread subjects, an 8dp dot is added after a spacer.
                    if (!isRead) {
                        Spacer(modifier = Modifier.width(Dimens.paddingRegular))
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(AppColors.unreadIndicator, CircleShape)
                        )
                    }
                }
                // The last message shows as one ellipsized line in muted text.
                AppTextLine(
                    text = lastMessage,
                    color = AppColors.mutedText,
                    fontSize = 12
                )
            }
        }
        // The divider is added last and aligned to the bottom, so it is drawn over both the
        // foreground row and the delete area.
        HorizontalDivider(
            modifier = Modifier.align(Alignment.BottomCenter),
            thickness = 0.75.dp,
            color = AppColors.divider
        )
    }
}

// Single line of text, cut off with an ellipsis when it does not fit.
@Composable
private fun AppTextLine(
    text: String,
    color: Color,
    fontSize: Int,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight? = null
) {
    // The line height is fixed at 32sp whatever the font size, and maxLines = 1 with Ellipsis cuts
    // long text at the end.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize.sp,
        fontWeight = fontWeight,
        lineHeight = 32.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle.Default
    )
}

/**
 * Fills the available space and centers a title, a spacer and an explanatory text.
 */
@Composable
fun EmptyChatHistory() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.no_chat_history),
                color = AppColors.emptyStateText,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = TextStyle.Default
            )
            Spacer(modifier = Modifier.height(Dimens.spacingLarge))
            Text(
                text = stringResource(R.string.no__chat_history_info),
                color = AppColors.emptyStateText,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = TextStyle.Default
            )
            // This 120dp spacer under the text shifts the centered block upward, so the message
            // appears above the middle of the area.
            Spacer(modifier = Modifier.height(120.dp))
        }
    }
}
