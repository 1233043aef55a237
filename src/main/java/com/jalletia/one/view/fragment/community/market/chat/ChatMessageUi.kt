/*
 * Renders a marketplace chat screen with Jetpack Compose. ChatScreen stacks a top bar, a summary
 * card for the post under discussion, a reversed message list and an input row, and it owns the
 * list's scroll state so that sending can scroll the list. MessageList groups the conversation by
 * calendar day and adds a header item after each day's messages. For every item it draws either a
 * DateHeader or a MessageRow, and a MessageRow wraps a MessageBubble built from MessageText and
 * MessageTimestamp. MessageText turns inline markers, mentions and links into an AnnotatedString,
 * using a lazily built regex shared by every message.
 */
@file:JvmName("ChatMessageUi")

package com.jalletia.one.view.fragment.community.market.chat

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalletia.one.community.model.PostDetails
import components.NetworkImage
import components.rememberMessageInputState
import app.util.addDays
import app.util.isSameDay
import app.util.truncateTime as startOfDay
import scaffold.AppScaffold
import components.AppTopBar
import app.imagedata.Dimens
import app.security.crypto.DateUtils.formatDate
import kotlinx.coroutines.launch
import logging.logger
import resources.R
import app.compose.AppColors
import util.CurrencyX
import app.session.orDash
import java.util.Date
import java.util.Locale

private val accentColor = ComposeColor.Black
private val sentBubbleColor = AppColors.sentBubble
private val receivedBubbleColor = ComposeColor.White
private val dividerColor = ComposeColor(0xFFF4F4F4)
/**
 * Read only in MessageList, where it is converted to pixels and used as the scroll distance that
 * reveals the jump-to-bottom button.
 */
private val avatarSize = 56.dp
private val bubbleShape = RoundedCornerShape(14.dp)

@Composable
fun MessageBubble(
    message : ChatMessageItem2,
    isSent: Boolean
){
    // Sent messages get the sent bubble colour and are pushed to the end edge; received ones are
    // white and sit at the start edge.
    val bubbleColor = if (isSent) sentBubbleColor else receivedBubbleColor
    val alignment = if (isSent) Alignment.End else Alignment.Start

    // The timestamp sits under the bubble in the same column. MessageTimestamp fills the full
    // width, so its own textAlign decides which side it appears on.
    Column(horizontalAlignment = alignment) {
        Surface(shape = bubbleShape, color = bubbleColor) {
            MessageText(message = message, isSent = isSent)
        }
        MessageTimestamp(message = message, isSent = isSent)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("ChannelTopBar")
fun ChatTopBar(
    channelName: String,
    modifier: Modifier,
    scrollBehavior: TopAppBarScrollBehavior?,
    onBackPressed: () -> Unit
) {
    // The title is channelName wrapped in a Text, and the last lambda emits nothing.
    AppTopBar(
        Modifier,
        scrollBehavior,
        onBackPressed,
        { Text(text = channelName) },
        { }
    )
}

/** Links, code spans, mentions and *bold*, _italic_, ~struck~ words in a chat message. */
private val formattingRegex: Regex by lazy { ChatRegexSupplier(0).invoke() as Regex }

@Composable
fun MessageText(message: ChatMessageItem2, isSent: Boolean){
    val uriHandler = LocalUriHandler.current
    // A null content or null message becomes an empty string, so findAll finds nothing and an
    // empty text is appended.
    val text = message.content?.message?: ""
    val allMatches = formattingRegex.findAll(text)

    val annotatedString = buildAnnotatedString {
        val codeBackground = if (isSent) {
            MaterialTheme.colorScheme.secondary
        } else {
            MaterialTheme.colorScheme.surface
        }
        // Tracks the input index just past the previous match, so plain text between matches is
        // copied unstyled. For example, if the regex matches "*yo*" at 3..6 in "hi *yo* ok", then
        // "hi " is appended, "yo" is appended in bold, lastIndex becomes 7 and the tail " ok" is
        // appended at the end.
        var lastIndex = 0

        allMatches.forEach { matchResult ->
            append(text.substring(lastIndex, matchResult.range.first))

            // Links and mentions in sent bubbles use a mid-brightness tone of the theme's inverse primary
            val colorScheme = MaterialTheme.colorScheme
            // The theme colour's channels are floats from 0 to 1, so they are scaled to 0–255 for
            // RGBToHSV, which fills hue, saturation and value. The value is then replaced with
            // 0.5, and this recomputes the same colour for every match.
            val hsv = FloatArray(3)
            val linkBaseColor = colorScheme.inversePrimary
            val primaryColor = colorScheme.primary
            Color.RGBToHSV(
                (linkBaseColor.red * 255).toInt(),
                (linkBaseColor.green * 255).toInt(),
                (linkBaseColor.blue * 255).toInt(),
                hsv
            )
            val sentLinkColor = ComposeColor.hsv(hsv[0], hsv[1], 0.5f)

            // The style is chosen by the match's first character. Bold, strike, italic and code
            // matches trim every leading and trailing marker of their kind, so the visible text
            // gets shorter than the input. A mention keeps its "@" on screen, but its annotation
            // item drops it. Any match starting with 'h' is treated as a link, and an unrecognised
            // first character is appended unchanged.
            val (styled, annotation) = when (matchResult.value.first()) {
                '*' -> AnnotatedString(
                    matchResult.value.trim(*charArrayOf('*')),
                    SpanStyle(fontWeight = FontWeight.Bold)
                ) to null
                '@' -> AnnotatedString(
                    matchResult.value,
                    SpanStyle(
                        color = if (isSent) sentLinkColor else primaryColor,
                        fontWeight = FontWeight.Bold
                    )
                ) to AnnotatedString.Range(
                    matchResult.value.substring(1),
                    matchResult.range.first,
                    matchResult.range.last,
                    "PERSON"
                )
                'h' -> AnnotatedString(
                    matchResult.value,
                    SpanStyle(color = if (isSent) sentLinkColor else primaryColor)
                ) to AnnotatedString.Range(
                    matchResult.value,
                    matchResult.range.first,
                    matchResult.range.last,
                    "LINK"
                )
                '~' -> AnnotatedString(
                    matchResult.value.trim(*charArrayOf('~')),
                    SpanStyle(textDecoration = TextDecoration.LineThrough)
                ) to null
                '_' -> AnnotatedString(
                    matchResult.value.trim(*charArrayOf('_')),
                    SpanStyle(fontStyle = FontStyle.Italic)
                ) to null
                '`' -> AnnotatedString(
                    matchResult.value.trim(*charArrayOf('`')),
                    SpanStyle(
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Monospace,
                        baselineShift = BaselineShift(0.2f),
                        background = codeBackground
                    )
                ) to null
                else -> AnnotatedString(matchResult.value) to null
            }

            // The start and end stored in the Range are never read; only its tag and item are used
            // below.
            append(styled)
            annotation?.let {
                // The annotation spans the styled text just appended, measured in output
                // positions. Input positions would be off once markers are trimmed. With "*a*
                // @bob", the mention sits at input 4..7 but is appended at output 2..6, because
                // the two asterisks were removed.
                addStringAnnotation(it.tag, it.item, length - styled.length, length)
            }

            // range.last is inclusive, so the next plain-text run starts one character after it.
            lastIndex = matchResult.range.last + 1
        }

        // Appends the tail after the last match, or the whole text when nothing matched. none()
        // runs the regex over the lazy sequence a second time.
        if (allMatches.none()) {
            append(text)
        } else {
            append(text.substring(lastIndex))
        }
    }

    val styledText = TextStyle(
        color = accentColor,
        fontSize = 14.sp,
        lineHeight = 24.sp
    )

    // A tap only looks for a LINK annotation at the tapped offset and opens its text as the URI.
    // PERSON annotations are attached to the string but ignored by this handler.
    ClickableText(
        text = annotatedString,
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp),
        style = styledText,
        onClick = { offset ->
            annotatedString.getStringAnnotations(tag = "LINK", start = offset, end = offset)
                .firstOrNull()
                ?.let { uriHandler.openUri(it.item) }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreen(
    currentUserId: Long,
    currencyCode: String,
    currencySymbol: String,
    postDetails: PostDetails,
    channelName: String,
    conversation: List<ChatMessageItem2>,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit = {},
    onPostInfoPressed: () -> Unit = {},
    isPostClickable: Boolean,
    onSendMessage: (String) -> Unit = {}
) {
    logger.debug { "conversation size: ${conversation.size}" }
    val defaultImage = painterResource(R.drawable.image_placeholder_small)
    // The list state is hoisted here so that the send button, outside MessageList, can scroll the
    // list after sending.
    val scrollState = rememberLazyListState()
    // The pinned behaviour's nested scroll connection is attached to the scaffold, so list
    // scrolling reaches the top bar passed the same behaviour.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val scope = rememberCoroutineScope()
    val inputState = rememberMessageInputState()

    AppScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        containerColor = dividerColor,
        topBar = {
            ChatTopBar(channelName, Modifier, scrollBehavior, onBackPressed)
        }
    ) { innerPadding ->
        var messageInput by inputState
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            PostSummaryCard(
                currentUserId = currentUserId,
                currencyCode = currencyCode,
                currencySymbol = currencySymbol,
                postDetails = postDetails,
                defaultImage = defaultImage,
                onPostInfoPressed = onPostInfoPressed,
                isPostClickable = isPostClickable
            )
            // weight(1f) gives the list all the height left between the post card and the input
            // row.
            MessageList(
                messages = conversation,
                currentUserId = currentUserId,
                scrollState = scrollState,
                modifier = Modifier.weight(1f)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.cardPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextField(
                    value = messageInput,
                    onValueChange = { messageInput = it },
                    modifier = Modifier.weight(1f)
                )
                IconButton(onClick = {
                    if (messageInput.isNotBlank()) {
                        onSendMessage(messageInput)
                        messageInput = ""
                        // animateScrollToItem suspends, so it runs in the remembered scope. Item 0
                        // is drawn at the bottom in the reversed list.
                        scope.launch { scrollState.animateScrollToItem(0) }
                    }
                }) {
                    Icon(imageVector = Icons.Filled.Send, contentDescription = null)
                }
            }
        }
    }
}

@Composable
fun DateHeader(timestamp: Long) {
    val currentDate = Date()
    val variableDate = Date(timestamp)

    // Uses the device's current time at composition. A timestamp on the same day shows the "today"
    // string, one on the day before shows "yesterday", and anything else is formatted as two-digit
    // day, abbreviated month and four-digit year with US month names.
    val tdy = when {
        currentDate.isSameDay(variableDate) -> stringResource(R.string.today)
        currentDate.addDays(-1).isSameDay(variableDate) -> stringResource(R.string.yesterday)
        else -> formatDate("dd MMM yyyy", variableDate, Locale.US)
    }

    Text(
        text = tdy,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
        color = AppColors.secondaryText,
        fontSize = 12.sp,
        textAlign = TextAlign.Center
    )
}

@Composable
fun PostSummaryCard(
    currentUserId: Long,
    currencyCode: String,
    currencySymbol: String,
    postDetails: PostDetails,
    defaultImage: Painter,
    onPostInfoPressed: () -> Unit,
    isPostClickable: Boolean
) {
    // Only the first image file is shown; a null list, an empty list or a missing path passes null
    // to NetworkImage.
    val firstImage = postDetails.imageFiles?.firstOrNull()
    val firstImagePath = firstImage?.fullPath

    //PostTitle
    val postTitle = postDetails.title.orDash()

    //PostPrice
    val postPrice = when {
        // Giving-away and trading posts show the "free" string whatever their price.
        postDetails.postCategory == "GIVING_AWAY" || postDetails.postCategory == "TRADING" -> stringResource(R.string.free)
        else -> {
            // The price string is parsed as a Float and formatted with the given code and symbol.
            // A null or non-numeric price becomes an empty string before orDash is applied.
            val price = postDetails.price
            (price?.toFloatOrNull()?.let { x ->
                CurrencyX.formatCurrency(currencyCode, currencySymbol, x)
            } ?: "").orDash()
        }
    }

    Row(
        modifier = Modifier
            .height(72.dp)
            .fillMaxWidth()
            .background(ComposeColor.White, RectangleShape)
            .border(1.dp, AppColors.border, RectangleShape)
            .padding(Dimens.cardPadding)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                if (isPostClickable) onPostInfoPressed()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        NetworkImage(
            firstImagePath,
            Modifier
                .width(59.dp)
                .height(59.dp)
                .clip(RoundedCornerShape(6.dp)),
            postTitle,
            ContentScale.Crop,
            defaultImage
        )
        Spacer(modifier = Modifier.width(Dimens.horizontalPadding))
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            verticalArrangement = Arrangement.SpaceBetween
        ){
            // The label depends on whether the current user is the post's applicant
            val applicantUserId = postDetails.applicantUserId
            // When no applicant is set, or the current user is not the applicant, the card uses
            // the buying-side labels; only the applicant sees the selling-side ones. Trading maps
            // to the same label in both branches.
            val roleLabelRes = if (applicantUserId == null || currentUserId != applicantUserId) {
                when (postDetails.postCategory) {
                    "SELLING" -> R.string.you_are_buying
                    "TRADING" -> R.string.you_are_trading
                    "GIVING_AWAY" -> R.string.you_are_collecting
                    "LOOKING_FOR" -> R.string.you_are_offering
                    else -> 0
                }
            } else {
                when (postDetails.postCategory) {
                    "SELLING" -> R.string.you_are_selling
                    "TRADING" -> R.string.you_are_trading
                    "GIVING_AWAY" -> R.string.you_are_giving_away
                    "LOOKING_FOR" -> R.string.you_are_looking_for
                    else -> 0
                }
            }

            Text(
                text = stringResource(roleLabelRes),
                color = AppColors.secondaryText,
                fontSize = 12.sp,
                lineHeight = 8.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = postTitle,
                color = ComposeColor.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 8.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = postPrice,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 8.dp),
                color = ComposeColor.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.End,
                lineHeight = 8.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
fun MessageRow(
    message: ChatMessageItem2,
    isSent: Boolean,
    showAvatar: Boolean
){
    // showAvatar only adds 8dp of top padding, which separates the start of a new sender's run
    // from the row above.
    Row(modifier = if (showAvatar) Modifier.padding(top = 8.dp) else Modifier) {
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.horizontalPadding)
                .fillMaxWidth()
        ) {
            MessageBubble(
                message = message,
                isSent = isSent
            )

            Spacer(modifier = Modifier.height(Dimens.messageSpacing))
        }
    }
}

@Composable
fun MessageTimestamp(message: ChatMessageItem2, isSent: Boolean){
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // message.timestamp is read as epoch milliseconds and shown as a 12-hour time with AM/PM
        // marker, using US locale.
        val time = formatDate("hh:mm a", Date(message.timestamp), Locale.US)
        Text(
            text = time,
            modifier = Modifier
                .alignByBaseline()
                .weight(1f)
                .padding(horizontal = 4.dp, vertical = 4.dp),
            color = AppColors.secondaryText,
            fontSize = 12.sp,
            textAlign = if (isSent) TextAlign.End else TextAlign.Start
        )
    }
}

@Composable
fun MessageList(
    messages: List<ChatMessageItem2>,
    currentUserId: Long,
    scrollState: LazyListState,
    modifier: Modifier
){
    logger.debug { "messages size: ${messages.size}" }
    val scope = rememberCoroutineScope()

    // Messages are grouped per day; each group is followed by its date header,
    // which then shows above the group in the reversed list.
    val messagesByDay = messages.groupBy { Date(it.timestamp).startOfDay() }
    // Each day key is replaced by a header item built from that day's start time in milliseconds.
    // Rows are later told apart by isDateHeader.
    val headers = messagesByDay.mapKeys { ChatMessageItem2(it.key.time, true) }
    val items = ArrayList<ChatMessageItem2>()
    // For input A, B on one day and C on the next, items become A, B, H1, C, H2. The reversed list
    // draws index 0 at the bottom, so from top to bottom the screen reads H2, C, H1, B, A, with
    // each header above its group.
    for ((header, dayMessages) in headers) {
        items.addAll(dayMessages)
        items.add(header)
    }
    logger.debug { "items size: ${items.size}" }

    Box(modifier = modifier) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = scrollState,
            reverseLayout = true
        ) {
            itemsIndexed(items) { index, item ->
                if (item.isDateHeader) {
                    DateHeader(item.timestamp)
                } else {
                    val senderId = item.content?.fromUserId
                    // In the reversed layout, index + 1 is the item drawn just above this one. The
                    // extra spacing applies when nothing is above, when the item above is a
                    // header, or when it came from another sender.
                    val previous = items.getOrNull(index + 1)
                    MessageRow(
                        message = item,
                        isSent = senderId == currentUserId,
                        showAvatar = previous == null || previous.isDateHeader || previous.content?.fromUserId != senderId
                    )
                }
            }
        }

        // Turns the avatar size into pixels so it can be compared with the first visible item's
        // scroll offset.
        val thresholdPx = with(LocalDensity.current) { avatarSize.toPx() }
        val showScrollButton by remember {
            derivedStateOf {
                // The button appears once the first item has scrolled out of view, or has scrolled
                // more than the threshold. derivedStateOf limits recomposition to changes of this
                // Boolean, not every scroll pixel.
                scrollState.firstVisibleItemIndex > 0 || scrollState.firstVisibleItemScrollOffset > thresholdPx
            }
        }
        // Receives the derived visibility flag, a lambda that animates back to item 0, and
        // bottom-centre placement within the Box.
        JumpToBottomButton(
            showScrollButton,
            { scope.launch { scrollState.animateScrollToItem(0) } },
            Modifier.align(Alignment.BottomCenter)
        )
    }
}
