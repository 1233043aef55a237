/*
 * Renders a scrollable details page for one community post and sends every user action back
 * through callbacks supplied by the caller. What appears is decided by three inputs: whether the
 * current user is the post's applicant, the post's status string, and the optional blacklist
 * state. Owners get edit and remove controls while the post is active or pending moderation,
 * status notices, and either a mark-as-sold button or a sold date. Other users get a report
 * action, blacklist or moderation notices, and a chat button. Apart from remembered pager, scroll
 * and coroutine-scope objects the composable keeps no state, so any change must arrive as new
 * arguments.
 */
@file:JvmName("PostDetailsScreenKt")

package app.community.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.AppButton
import buttons.IconActionButton
import coil.compose.AsyncImage
import com.jalletia.one.community.constants.BlackListType
import com.jalletia.one.community.model.PostDetails
import com.jalletia.one.community.model.domain.BlackListState
import scaffold.AppScaffold
import designsystem.AppTopBar
import designsystem.ButtonMinHeight
import designsystem.OutlinedTag
import designsystem.SectionSpacing
import designsystem.SpacingLarge
import designsystem.SpacingMedium
import designsystem.SpacingSmall
import formatting.displayText
import formatting.formatPrice
import logging.communityLogger
import resources.R
import theme.DividerColor
import theme.NoticeBackground
import theme.NoticeText
import theme.PrimaryColor
import theme.SecondaryText
import theme.SectionHeaderColor
import io.github.oshai.kotlinlogging.KotlinLogging

private val postDetailsInit = KotlinLogging.logger {}

/**
 * Each callback receives the same details object that was passed in, so the caller decides what to
 * do with it. A null state counts as having no blacklist types. hideActions affects only the chat
 * button shown to non-owners; owner controls ignore it.
 */
@Composable
fun PostDetailsScreen(
    details: PostDetails,
    currencyCode: String,
    currencySymbol: String,
    state: BlackListState? = null,
    currentUserId: Long,
    onClose: () -> Unit,
    onEdit: (PostDetails) -> Unit,
    onRemove: (PostDetails) -> Unit,
    onMarkAsSold: (PostDetails) -> Unit,
    onReport: (PostDetails) -> Unit,
    onChat: (PostDetails) -> Unit,
    hideActions: Boolean,
) {
    // kotlin-logging evaluates the message lambda only when debug logging is enabled, so the whole
    // details object is turned into a string only then, once per recomposition.
    communityLogger.debug { "details: $details" }
    // Ownership is the single switch between the owner and visitor layouts below. It also gates
    // isActive, so every owner-only control depends on this comparison.
    val isOwner = details.applicantUserId == currentUserId
    // The owner may edit or remove the post only while it is active or awaiting moderation
    val isActive = isOwner
            && (details.status == "ACTIVE" || details.status == "PENDING_MODERATION")
    val scope = rememberCoroutineScope()
    // The painter is resolved once per composition and reused as both placeholder and error image
    // for every pager page, so a failed load looks the same as one still in progress.
    val placeholder = painterResource(R.drawable.image_placeholder_big)
    // The raw price string is parsed to a Float before formatting; a null or non-numeric price
    // becomes an empty string instead of failing. For example "12.50" becomes 12.5f and is
    // formatted with the given currency code and symbol, while "abc" gives "".
    val price =
        details.price?.toFloatOrNull()?.let { formatPrice(currencyCode, currencySymbol, it) }.orEmpty()

    // The scaffold hands paddingValues to the content lambda, which applies them before scrolling
    // so the body starts below the top bar.
    AppScaffold(
        topBar = {
            AppTopBar(
                onNavigationClick = onClose,
                navigationIcon = {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                },
                title = {
                    Text(text = stringResource(R.string.post_details))
                },
                actions = {
                    if (!isOwner) {
                        // The report action is offered only to users who do not own the post.
                        IconButton(onClick = { onReport(details) }) {
                            Icon(Icons.Filled.Warning, contentDescription = stringResource(R.string.report_post))
                        }
                    }
                    if (isActive) {
                        // isActive already includes the ownership check, so non-owners never see
                        // the edit action.
                        IconButton(onClick = { onEdit(details) }) {
                            Icon(Icons.Filled.Edit, contentDescription = stringResource(R.string.edit))
                        }
                    }
                },
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
            ) {
                // Files without a path are dropped before counting, so page indices refer to the
                // filtered list. For example, three files where the second has a null path give
                // two pages, and page 1 shows the third file.
                val images = details.imageFiles?.filter { !it.fullPath.isNullOrEmpty() } ?: emptyList()
                val size = images.size
                // With no usable image the pager is skipped entirely and the notices move to the
                // top of the page.
                if (size > 0) {
                    // The page count lambda reads size, so a new image list on recomposition
                    // changes the number of pages.
                    val pagerState = rememberPagerState(pageCount = { size })
                    // BoxWithConstraints exposes maxWidth, which the pager uses as its height to
                    // get a square viewport; on a 360dp wide screen the pager is 360dp tall, and
                    // ContentScale.Crop fills that square.
                    BoxWithConstraints {
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(maxWidth)
                        ) { page ->
                            AsyncImage(
                                model = images[page].fullPath,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                placeholder = placeholder,
                                error = placeholder,
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }

                communityLogger.debug { "blackListState: $state" }
                // In the owner layout a blacklist notice and a status notice can both appear, one
                // above the other.
                if (isOwner) {
                    // The trailing == true makes a null state or a null type list count as false,
                    // so a missing state never shows a notice.
                    val blockChat = state?.blackListTypes?.contains(BlackListType.BLOCK_CHAT) == true
                    val blockPost = state?.blackListTypes?.contains(BlackListType.BLOCK_POST) == true
                    if (blockChat || blockPost) {
                        // The message is picked from the two flags: both set gives the combined
                        // chat-and-post text, and only BLOCK_POST set gives
                        // poster_is_blacklisted_post.
                        val messageRes: Int? = if (blockChat && blockPost) {
                            R.string.poster_is_blacklisted_chat_post
                        } else if (blockChat) {
                            R.string.poster_is_blacklisted_chat
                        } else if (blockPost) {
                            R.string.poster_is_blacklisted_post
                        } else {
                            null
                        }
                        if (messageRes != null) {
                            // background is applied before padding, so the padded area is inside
                            // the coloured box; each notice block in this file uses the same
                            // order.
                            Column(
                                modifier = Modifier
                                    .background(NoticeBackground)
                                    .padding(SpacingMedium)
                                    .fillMaxWidth()
                            ) {
                                // Each notice has a bold 12sp header with 22sp line height, then
                                // body text with 18sp line height, separated by SpacingSmall.
                                Text(
                                    text = stringResource(R.string.this_poster_is_blacklisted),
                                    color = NoticeText,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 22.sp,
                                )
                                Spacer(Modifier.height(SpacingSmall))
                                Text(
                                    text = stringResource(messageRes),
                                    color = NoticeText,
                                    fontSize = 12.sp,
                                    lineHeight = 18.sp,
                                )
                            }
                        }
                    }
                    // Status is matched as a raw string. ACTIVE, SOLD and any other value show no
                    // status notice here, only PENDING_MODERATION and REMOVED do.
                    val status = details.status
                    if (status == "PENDING_MODERATION") {
                        Column(
                            modifier = Modifier
                                .background(NoticeBackground)
                                .padding(SpacingMedium)
                                .fillMaxWidth()
                        ) {
                            Text(
                                text = stringResource(R.string.pending_moderation_header),
                                color = NoticeText,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 22.sp,
                            )
                            Spacer(Modifier.height(SpacingSmall))
                            Text(
                                text = stringResource(R.string.pending_moderation_details),
                                color = NoticeText,
                                fontSize = 12.sp,
                                lineHeight = 18.sp,
                            )
                        }
                    } else if (status == "REMOVED") {
                        // The removed notice shows the reason supplied for the app, or an empty
                        // body line when that reason is null, while the header still appears.
                        Column(
                            modifier = Modifier
                                .background(NoticeBackground)
                                .padding(SpacingMedium)
                                .fillMaxWidth()
                        ) {
                            Text(
                                text = stringResource(R.string.post_removed_header),
                                color = NoticeText,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 22.sp,
                            )
                            Spacer(Modifier.height(SpacingSmall))
                            Text(
                                text = details.removedReasonForApp ?: "",
                                color = NoticeText,
                                fontSize = 12.sp,
                                lineHeight = 18.sp,
                            )
                        }
                    }
                } else {
                    // Visitors also check PENDING_MODERATION from the blacklist state, which the
                    // owner layout does not use for its notices.
                    val blockChat = state?.blackListTypes?.contains(BlackListType.BLOCK_CHAT) == true
                    val blockPost = state?.blackListTypes?.contains(BlackListType.BLOCK_POST) == true
                    val pendingModeration =
                        state?.blackListTypes?.contains(BlackListType.PENDING_MODERATION) == true
                    // Blacklisting wins over moderation: the moderation notice appears only when
                    // neither block type is present. For example, BLOCK_CHAT together with
                    // PENDING_MODERATION shows just the chat blacklist notice.
                    if (!blockChat && !blockPost) {
                        if (pendingModeration) {
                            Column(
                                modifier = Modifier
                                    .background(NoticeBackground)
                                    .padding(SpacingMedium)
                                    .fillMaxWidth()
                            ) {
                                Text(
                                    text = stringResource(R.string.this_poster_is_moderation),
                                    color = NoticeText,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 22.sp,
                                )
                                Spacer(Modifier.height(SpacingSmall))
                                Text(
                                    text = stringResource(R.string.poster_is_pending_moderation),
                                    color = NoticeText,
                                    fontSize = 12.sp,
                                    lineHeight = 18.sp,
                                )
                            }
                        }
                    } else {
                        // Same selection as in the owner layout: both flags give the combined
                        // message, otherwise the one that is set.
                        val messageRes: Int? = if (blockChat && blockPost) {
                            R.string.poster_is_blacklisted_chat_post
                        } else if (blockChat) {
                            R.string.poster_is_blacklisted_chat
                        } else if (blockPost) {
                            R.string.poster_is_blacklisted_post
                        } else {
                            null
                        }
                        if (messageRes != null) {
                            Column(
                                modifier = Modifier
                                    .background(NoticeBackground)
                                    .padding(SpacingMedium)
                                    .fillMaxWidth()
                            ) {
                                Text(
                                    text = stringResource(R.string.this_poster_is_blacklisted),
                                    color = NoticeText,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 22.sp,
                                )
                                Spacer(Modifier.height(SpacingSmall))
                                Text(
                                    text = stringResource(messageRes),
                                    color = NoticeText,
                                    fontSize = 12.sp,
                                    lineHeight = 18.sp,
                                )
                            }
                        }
                    }
                }

                // Header section with title, price, category tag, submission line and building
                // name, padded by SpacingMedium.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SpacingMedium)
                ) {
                    // The weight on the title takes all width left over by the delete button, so
                    // long titles wrap and the button stays at the end of the row.
                    Row {
                        Text(
                            text = displayText(details.title),
                            modifier = Modifier.weight(1f),
                            color = Color.Black,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 32.sp,
                            style = TextStyle.Default,
                        )
                        if (isActive) {
                            // The remove button is a 32dp square with no content padding, and it
                            // appears under the same isActive rule as the edit action in the top
                            // bar.
                            IconActionButton(
                                onClick = { onRemove(details) },
                                modifier = Modifier
                                    .width(32.dp)
                                    .height(32.dp),
                                contentPadding = PaddingValues(0.dp),
                                content = {
                                    Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.remove))
                                },
                            )
                        }
                    }
                    Spacer(Modifier.height(SpacingMedium))
                    // Giveaway and trading posts show "free" instead of a price
                    val priceText = if (details.postCategory != "GIVING_AWAY"
                        && details.postCategory != "TRADING"
                    ) {
                        // price may already be an empty string when parsing failed, and it is
                        // still passed through displayText like the other fields.
                        displayText(price)
                    } else {
                        stringResource(R.string.free)
                    }
                    Text(
                        text = priceText,
                        color = PrimaryColor,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold,
                        style = TextStyle.Default,
                    )
                    Spacer(Modifier.height(SpacingMedium))
                    // The category label is shown as an outlined tag using the divider colour.
                    OutlinedTag(
                        text = displayText(details.postCategoryLabel),
                        color = DividerColor,
                    )
                    Spacer(Modifier.height(SpacingMedium))
                    // The format string receives two arguments in order, the submitted date first
                    // and the submitter's full name second, each passed through displayText.
                    Text(
                        text = stringResource(
                            R.string.posted_on_by_value,
                            displayText(details.submittedDate),
                            displayText(details.submittedByUserFullName),
                        ),
                        color = SecondaryText,
                        fontSize = 14.sp,
                        lineHeight = 24.sp,
                        style = TextStyle.Default,
                    )
                    Spacer(Modifier.height(SpacingSmall))
                    // The building name is read through a nullable officeCentre, so a missing
                    // office centre still renders a line via displayText.
                    Text(
                        text = displayText(details.officeCentre?.buildingName),
                        color = SecondaryText,
                        fontSize = 14.sp,
                        lineHeight = 24.sp,
                        style = TextStyle.Default,
                    )
                }
                // A 1dp divider separates the header section from the description and condition
                // section.
                HorizontalDivider(thickness = 1.dp, color = DividerColor)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SpacingMedium)
                ) {
                    Text(
                        text = stringResource(R.string.description),
                        modifier = Modifier.fillMaxWidth(),
                        color = SectionHeaderColor,
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        style = TextStyle.Default,
                    )
                    Spacer(Modifier.height(SpacingSmall))
                    Text(
                        text = displayText(details.description),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.Black,
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        style = TextStyle.Default,
                    )
                    // SectionSpacing separates the description block from the condition block,
                    // more than the SpacingSmall used between each header and its value.
                    Spacer(Modifier.height(SectionSpacing))
                    Text(
                        text = stringResource(R.string.condition),
                        modifier = Modifier.fillMaxWidth(),
                        color = SectionHeaderColor,
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        style = TextStyle.Default,
                    )
                    Spacer(Modifier.height(SpacingSmall))
                    Text(
                        text = displayText(details.itemConditionLabel),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.Black,
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        style = TextStyle.Default,
                    )
                }
                // The bottom padding of 36dp on the divider spaces it from whichever action button
                // or sold text follows.
                HorizontalDivider(
                    modifier = Modifier.padding(bottom = 36.dp),
                    thickness = 1.dp,
                    color = DividerColor,
                )

                // The action area has three exclusive cases: visitors may get a chat button,
                // owners of an ACTIVE post get a mark button, and owners of a SOLD post get the
                // sold date. Owner posts with any other status show nothing here.
                if (!isOwner) {
                    val pendingModeration =
                        state?.blackListTypes?.contains(BlackListType.PENDING_MODERATION) == true
                    // The chat button needs hideActions to be false and the poster not to be
                    // pending moderation. Blacklist flags alone do not hide it.
                    if (!hideActions) {
                        if (!pendingModeration) {
                            AppButton(
                                onClick = { onChat(details) },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = SpacingMedium)
                                    .defaultMinSize(minHeight = ButtonMinHeight),
                                shape = RoundedCornerShape(4),
                                colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor),
                                content = {
                                    Text(text = stringResource(R.string.chat))
                                },
                            )
                        }
                    }
                } else if (details.status == "ACTIVE") {
                    // LOOKING_FOR posts label the button as fulfilled instead of sold, but both
                    // labels call onMarkAsSold with the same details.
                    AppButton(
                        onClick = { onMarkAsSold(details) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = SpacingMedium)
                            .defaultMinSize(minHeight = ButtonMinHeight),
                        shape = RoundedCornerShape(4),
                        colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor),
                        content = {
                            Text(
                                text = stringResource(
                                    if (details.postCategory == "LOOKING_FOR") R.string.mark_as_fulfilled
                                    else R.string.mark_as_sold
                                )
                            )
                        },
                    )
                } else if (details.status == "SOLD") {
                    // The sold text picks its format string the same way as the button and fills
                    // it with soldDate. Its padding adds SpacingLarge above and SectionSpacing
                    // below.
                    Text(
                        text = stringResource(
                            if (details.postCategory == "LOOKING_FOR") R.string.marked_as_fulfilled_on_value
                            else R.string.marked_as_sold_on_value,
                            displayText(details.soldDate),
                        ),
                        modifier = Modifier.padding(
                            start = SpacingMedium,
                            top = SpacingLarge,
                            end = SpacingMedium,
                            bottom = SectionSpacing,
                        ),
                        color = SecondaryText,
                        fontSize = 14.sp,
                        lineHeight = 24.sp,
                        style = TextStyle.Default,
                    )
                }
                // Adds 120dp of blank space at the end of the scrolling column, so the last
                // element can be scrolled up away from the bottom edge of the screen.
                Spacer(Modifier.height(120.dp))
            }
        },
    )
}
