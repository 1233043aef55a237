/*
 * Renders the event details screen. EventDetailScreen prepares the banner image paths and the
 * per-user slot limit from the EventInfo, then hands them to EventDetailContent, a lazy list. That
 * list stacks the first banner image, EventInfoSection, the timeslot header and cards, and
 * EventActionButtons. Whether timeslots exist decides the layout twice: it gates the timeslot
 * items, and it is passed to EventActionButtons as hasInternalSignUp, which hides the external
 * sign-up button. The file-level text styles and registeredColor are shared by these composables,
 * and EventActionButtons sends to the shared actionQueue on every composition.
 */
package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalletia.one.community.model.EventInfo
import com.jalletia.one.community.model.EventTimeslotInfo
import com.jalletia.one.community.model.EventTimeslotParticipationInfo
import app.ui3.ClickableCard
import app.ble.ui.SeosIdMessage
import app.compose.AppColors
import app.theme.ColorPalette
import app.questionnaire.CalnoLorScaffold
import app.questionnaire.TagChips
import app.di.DrawableRes
import res.StringResIds
import app.theme2.AppTypographyStyles
import app.session.TextUtils2
import rx.LazyFactory

/**
 * Created once at file level and shared by every EventActionButtons instance, which sends a
 * remembered lambda to it on each composition.
 */
val actionQueue = LazyFactory.create(SeosIdMessage(1))

/**
 * Used only for the "featured" label that EventInfoSection shows above the title of pinned events.
 */
val featuredLabelStyle = AppTypographyStyles.appTypography.labelSmall.copy(
    color = ColorPalette.Badge,
    fontSize = 12.sp,
    fontWeight = FontWeight.Bold,
    lineHeight = 18.sp
)

val titleStyle = AppTypographyStyles.appTypography.labelLarge.copy(
    color = ColorPalette.Link,
    fontSize = 20.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 30.sp
)

val dateStyle = AppTypographyStyles.appTypography.bodyMedium.copy(
    color = ColorPalette.Link,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 21.sp
)

val linkStyle = AppTypographyStyles.appTypography.bodyMedium.copy(
    color = ColorPalette.Surface,
    fontSize = 14.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 21.sp
)

/**
 * Line height equals font size here, unlike the other styles. It is used for the "choose your
 * timeslots" header above the cards.
 */
val highlightStyle = AppTypographyStyles.appTypography.labelMedium.copy(
    color = Color.Black,
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 16.sp
)

val accentStyle = AppTypographyStyles.appTypography.labelMedium.copy(
    color = Color(0xFF575352),
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 21.sp
)

val sessionNameStyle = AppTypographyStyles.appTypography.labelMedium.copy(
    color = ColorPalette.Link,
    fontSize = 16.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 24.sp
)

val sessionDateStyle = AppTypographyStyles.appTypography.labelMedium.copy(
    color = ColorPalette.Link,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 24.sp
)

/**
 * Sets no color of its own, so the color comes from the base labelMedium style. TimeslotCard
 * passes a status-dependent contentColor to the chip alongside this style.
 */
val participationLabelStyle = AppTypographyStyles.appTypography.labelMedium.copy(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 18.sp
)

/**
 * Like participationLabelStyle, copies no color, so the text color comes from the base labelMedium
 * style.
 */
object EventDetailsComposables { val bodyStyle = AppTypographyStyles.appTypography.labelMedium.copy(
    fontSize = 16.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 24.sp
) }

/**
 * Border color of the status chip for REGISTERED and WAITLISTED timeslots.
 */
val registeredColor = Color(0xFF5B5B5B)

/**
 * Decides which call-to-action buttons sit at the bottom of the details list. It uses the website
 * URL, the registration URL and whether sign-up happens through in-app timeslots; the case table
 * is at the when below.
 */
@Composable
fun EventActionButtons(
    info: EventInfo,
    hasInternalSignUp: Boolean,
    onFindOutMore: () -> Unit,
    onSignUp: () -> Unit,
    modifier: Modifier
) {
    // Remembered without keys, so the same Modifier instance is reused on every recomposition of
    // this call site.
    val buttonModifier = remember { Modifier.fillMaxWidth().height(52.dp) }

    val websiteUrl = info.websiteUrl
    // Uses isEmpty rather than isBlank, so a whitespace-only websiteUrl still counts as a website.
    // The map row in EventInfoSection uses isBlank instead.
    val hasWebsite = websiteUrl != null && !websiteUrl.isEmpty()

    val noWebsite = !hasWebsite

    // Keyed on the flag and info, so the same lambda instance is sent on each recomposition until
    // either one changes.
    val websiteAction = remember(hasWebsite, info) { { "hasWebsite: $hasWebsite" } }
    actionQueue.send(websiteAction)

    // When sign-up is internal (the list has timeslots), the registration URL is ignored entirely.
    // For example, with timeslots present and a non-empty registrationUrl, this is still false, so
    // no external sign-up button appears.
    val hasRegistrationUrl = if (!hasInternalSignUp) {
        val registrationUrl = info.registrationUrl
        registrationUrl?.let { !it.isEmpty() } == true
    } else {
        false
    }

    val registrationAction = remember(hasRegistrationUrl, info) { { "hasRegistrationUrl: $hasRegistrationUrl" } }
    actionQueue.send(registrationAction)

    Column(modifier = modifier) {
        // Pushes the buttons to the bottom of the column
        Spacer(Modifier.weight(1f))

        // The first matching branch wins. Internal plus website gives one "find out more" card.
        // Registration plus website gives a filled sign-up card and then an outlined "find out
        // more" card. Registration alone gives one sign-up card. Website alone gives "find out
        // more" with different content from the first branch. Internal without a website, or
        // neither URL, renders nothing.
        when {
            hasInternalSignUp && !noWebsite -> {
                ClickableCard.Card(
                    onClick = onFindOutMore,
                    modifier = buttonModifier,
                    content = ButtonLambdas.findOutMore
                )
            }

            hasRegistrationUrl && !noWebsite -> {
                // This sign-up card gets 16dp bottom padding before the shared height modifier,
                // separating it from the outlined card stacked below it.
                ClickableCard.Card(
                    onClick = onSignUp,
                    modifier = Modifier.padding(bottom = 16.dp).then(buttonModifier),
                    content = ButtonLambdas.signUp
                )
                ClickableCard.OutlinedCard(
                    onClick = onFindOutMore,
                    modifier = buttonModifier,
                    content = ButtonLambdas.findOutMoreOutlined
                )
            }

            hasRegistrationUrl -> {
                ClickableCard.Card(
                    onClick = onSignUp,
                    modifier = buttonModifier,
                    content = ButtonLambdas.signUpFilled
                )
            }

            !noWebsite -> {
                ClickableCard.Card(
                    onClick = onFindOutMore,
                    modifier = buttonModifier,
                    content = ButtonLambdas.findOutMoreAlt
                )
            }

            else -> {}
        }
    }
}

/**
 * Entry composable for the screen. It derives imagePaths and participantLimit, remembered against
 * the EventInfo fields they read, and wires every callback through to EventDetailContent inside
 * the scaffold.
 */
@Composable
fun EventDetailScreen(
    event: EventInfo,
    timeslots: List<EventTimeslotInfo>,
    onBack: () -> Unit,
    onViewImage: (String) -> Unit,
    onViewMap: (String) -> Unit,
    onViewTnC: () -> Unit,
    onTimeslotClick: (EventTimeslotInfo) -> Unit,
    onFindOutMore: () -> Unit,
    onExternalSignUp: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The system back gesture or button invokes onBack while this screen is in composition.
    BackHandler(onBack = onBack)

    // Horizontal 16dp inset shared by every section of the body. Each section appends its own
    // vertical padding to it.
    val contentModifier: Modifier = remember { Modifier.padding(horizontal = 16.dp) }

    // Prefers bannerImageFilePaths as given. Otherwise it maps bannerImageFiles to their non-null
    // fullPath values; for example, files whose paths are a, null and b yield a list of a and b.
    // If both fields are null, the result is null and the banner shows only its placeholder.
    val imagePaths: List<String>? = remember(event.bannerImageFilePaths, event.bannerImageFiles) {
        event.bannerImageFilePaths ?: event.bannerImageFiles?.let { bannerImageFiles ->
            buildList(bannerImageFiles.size) {
                for (systemFile in bannerImageFiles) {
                    val fullPath = systemFile.fullPath
                    if (fullPath != null) {
                        add(fullPath)
                    }
                }
            }
        }
    }

    // A limit is exposed only when enableRegistrationLimit is exactly true. Null or false yields
    // null, which suppresses the "limited to x slots" subheader even if registrationLimitPerUser
    // is set.
    val participantLimit: Int? = remember(
        event.enableRegistrationLimit,
        event.registrationLimitPerUser
    ) {
        if (event.enableRegistrationLimit == true) event.registrationLimitPerUser else null
    }

    // The top bar calls EventScaffoldContent with onBack and immediately invokes the composable it
    // returns.
    CalnoLorScaffold(
        modifier = modifier,
        topBar = { EventScaffoldContent(onBack)() },
        content = { innerPadding ->
            EventDetailContent(
                innerPadding,
                contentModifier,
                event,
                participantLimit,
                imagePaths,
                timeslots,
                onViewTnC,
                onFindOutMore,
                onExternalSignUp,
                onViewImage,
                onViewMap,
                onTimeslotClick
            )
        }
    )
}

/**
 * The scrolling body of the details screen: the first banner image, the event info, the
 * timeslots (with their header and the per-user limit) and the action buttons.
 */
@Composable
private fun EventDetailContent(
    innerPadding: PaddingValues,
    modifier: Modifier,
    event: EventInfo,
    participantLimit: Int?,
    imagePaths: List<String>?,
    timeslots: List<EventTimeslotInfo>,
    onViewTnC: () -> Unit,
    onFindOutMore: () -> Unit,
    onExternalSignUp: () -> Unit,
    onViewImage: (String) -> Unit,
    onViewMap: (String) -> Unit,
    onTimeslotClick: (EventTimeslotInfo) -> Unit
) {
    // The scaffold's inner padding is applied to the whole list, so content starts below the top
    // bar.
    LazyColumn(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
        // Stable string keys identify the fixed items. They must stay distinct from each other for
        // the lazy list to accept them.
        item("eventImage") {
            // Only the first path is displayed. With no path, the placeholder drawable shows and
            // the image is not clickable.
            val imagePath = imagePaths?.firstOrNull()
            AsyncImage(
                model = imagePath,
                contentDescription = null,
                placeholder = painterResource(DrawableRes.image_placeholder_big),
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)
                    .clickable(enabled = imagePath != null) { imagePath?.let(onViewImage) }
            )
        }
        item("eventDetails") { EventInfoSection(event, onViewMap, onViewTnC, modifier.padding(top = 24.dp)) }
        // The header, the optional subheader and the timeslot cards appear only when there is at
        // least one timeslot.
        if (timeslots.isNotEmpty()) {
            item("header") {
                Text(
                    stringResource(StringResIds.choose_your_timelots_below),
                    style = highlightStyle,
                    modifier = modifier.padding(top = 24.dp, bottom = 8.dp)
                )
            }
            participantLimit?.let { limit ->
                item("subheader") {
                    // Picks the plural word only for limits above one. A limit of 1 reads "slot"
                    // and a limit of 3 reads "slots"; 0 or a negative value also picks the
                    // singular.
                    val slot = stringResource(if (limit > 1) StringResIds.slots else StringResIds.slot)
                    Text(
                        stringResource(StringResIds.limited_to_x_slots_per_user2, limit, slot),
                        style = accentStyle,
                        modifier = modifier.padding(bottom = 4.dp)
                    )
                }
            }
            // Timeslot items carry no keys, so they are identified by position in the list.
            items(timeslots.size) { index ->
                TimeslotCard(timeslots[index], onTimeslotClick, modifier.fillMaxWidth().padding(vertical = 8.dp))
            }
        }
        item("buttons") {
            // timeslots.isNotEmpty() is passed as hasInternalSignUp. Having any timeslot therefore
            // suppresses the external registration button inside EventActionButtons.
            EventActionButtons(event, timeslots.isNotEmpty(), onFindOutMore, onExternalSignUp, modifier.padding(top = 24.dp))
        }
        // Extra 32dp after the buttons, so the last button is not flush against the end of the
        // list.
        item { Spacer(Modifier.height(32.dp)) }
    }
}

/**
 * Shows the event's descriptive block: an optional featured label, the title, the date row, the
 * time row, the location row (clickable when a map URL exists), the optional description and the
 * always-present terms link.
 */
@Composable
fun EventInfoSection(
    info: EventInfo,
    onViewMap: (String) -> Unit,
    onViewTnC: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val isPinned = info.isPinned
        // isPinned is nullable; the label shows only for true, and both null and false hide it.
        if (isPinned == true) {
            val contentText = stringResource(StringResIds.featured_event)
            Text(
                text = contentText,
                style = featuredLabelStyle,
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }

        val titleText = TextUtils2.orDash(info.name)
        Text(
            text = titleText,
            style = titleStyle,
            modifier = Modifier.padding(bottom = 16.dp)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            val iconResource = painterResource(DrawableRes.calendar_24)
            val iconTint = ColorPalette.Link
            Icon(
                painter = iconResource,
                contentDescription = null,
                tint = iconTint
            )

            // Blank dates are dropped before joining. Both present gives "start - end", one
            // present gives just that date, and none gives an empty text.
            val startDate = info.eventStartDate?.takeIf { !it.isBlank() }
            val endDate = info.eventEndDate?.takeIf { !it.isBlank() }
            val dateText = listOfNotNull(startDate, endDate).joinToString(" - ")
            Text(
                text = dateText,
                style = dateStyle
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            val clockIconResource = painterResource(DrawableRes.clock_24)
            val clockIconTint = ColorPalette.Link
            Icon(
                painter = clockIconResource,
                contentDescription = null,
                tint = clockIconTint
            )

            // A non-null eventTimeSlot wins even when blank, because the elvis only falls back on
            // null. Otherwise the multiple-slots flag wins, and failing that the non-blank start
            // and end times are joined the same way as the dates.
            val timeSlotText = info.eventTimeSlot ?: (
                if (info.isMultipleEventTimeSlot == true) {
                    stringResource(StringResIds.multiple_time_slots_available)
                } else {
                    val startTime = info.startTime?.takeIf { !it.isBlank() }
                    val endTime = info.endTime?.takeIf { !it.isBlank() }
                    listOfNotNull(startTime, endTime).joinToString(" - ")
                }
            )
            Text(
                text = timeSlotText,
                style = dateStyle
            )
        }

        val mapUrl = info.mapUrl
        // The row is clickable only for a non-null, non-blank mapUrl. The click handler reads
        // info.mapUrl again and passes it to onViewMap unchanged.
        val hasMapUrl = !(mapUrl == null || mapUrl.isBlank())
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = hasMapUrl) { info.mapUrl?.let { onViewMap(it) } },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            val pinIconResource = painterResource(DrawableRes.map_pin_24)
            val pinIconTint = ColorPalette.Link
            Icon(
                painter = pinIconResource,
                contentDescription = null,
                tint = pinIconTint
            )

            val locationText = TextUtils2.orDash(info.location)
            Text(
                text = locationText,
                style = dateStyle
            )
        }

        val description = info.description
        // A null or empty description hides the text, but a whitespace-only description is still
        // rendered.
        if (description != null && description.isNotEmpty()) {
            Text(
                text = description,
                style = dateStyle,
                modifier = Modifier.padding(top = 16.dp)
            )
        }

        val termsText = stringResource(StringResIds.view_terms_and_conditions)
        // The terms link is shown and clickable for every event, whatever the event's fields.
        Text(
            text = termsText,
            style = linkStyle,
            modifier = Modifier.padding(top = 16.dp).clickable { onViewTnC() }
        )
    }
}

/**
 * Draws one timeslot as a card. The participation status alone decides whether it is clickable,
 * its elevation, whether it has a border, the chip colors and whether a chevron appears.
 */
@Composable
fun TimeslotCard(
    timeslot: EventTimeslotInfo,
    onTimeslotClick: (EventTimeslotInfo) -> Unit,
    modifier: Modifier
) {
    val participationStatus = timeslot.participationStatus

    // Only these four statuses make the card clickable. ATTENDED, FULLY_BOOKED, LIMIT_REACHED,
    // CLOSED, null and any other status disable it.
    val isActionable = remember(participationStatus) {
        when (participationStatus) {
            EventTimeslotParticipationInfo.ParticipationStatus.AVAILABLE,
            EventTimeslotParticipationInfo.ParticipationStatus.REGISTERED,
            EventTimeslotParticipationInfo.ParticipationStatus.WAITLIST_AVAILABLE,
            EventTimeslotParticipationInfo.ParticipationStatus.WAITLISTED -> true
            else -> false
        }
    }

    // Not remembered, unlike the values around it, so it is recomputed on every recomposition.
    // CLOSED is disabled but gets no border, while the three statuses listed here get a light grey
    // 1dp outline.
    val border: BorderStroke? = when (participationStatus) {
        EventTimeslotParticipationInfo.ParticipationStatus.ATTENDED,
        EventTimeslotParticipationInfo.ParticipationStatus.FULLY_BOOKED,
        EventTimeslotParticipationInfo.ParticipationStatus.LIMIT_REACHED -> BorderStroke(1.dp, Color(0xFFDDDDDD))
        else -> null
    }

    // Follows isActionable, so clickable cards are raised 4dp and disabled ones lie flat.
    val elevation: Dp = remember(isActionable) {
        if (isActionable) 4.dp else 0.dp
    }

    // First is the chip's container color, second its content color
    val colorPair = remember(participationStatus) {
        // Statuses not listed, including WAITLIST_AVAILABLE and null, fall to the last branch,
        // which uses Highlight with Link. For example, REGISTERED yields registeredColor with
        // white.
        when (participationStatus) {
            EventTimeslotParticipationInfo.ParticipationStatus.AVAILABLE -> ColorPalette.Error to Color.White

            EventTimeslotParticipationInfo.ParticipationStatus.REGISTERED,
            EventTimeslotParticipationInfo.ParticipationStatus.WAITLISTED -> registeredColor to Color.White

            EventTimeslotParticipationInfo.ParticipationStatus.ATTENDED,
            EventTimeslotParticipationInfo.ParticipationStatus.FULLY_BOOKED,
            EventTimeslotParticipationInfo.ParticipationStatus.LIMIT_REACHED,
            EventTimeslotParticipationInfo.ParticipationStatus.CLOSED -> AppColors.background to Color.White

            else -> ColorPalette.Highlight to ColorPalette.Link
        }
    }

    // The "container" color is passed to the chip as its border color, not as a fill.
    val containerColor = colorPair.first
    val contentColor = colorPair.second

    // With enabled false the click lambda is not delivered. When it is delivered, the callback
    // receives this same timeslot object.
    Card(
        onClick = { onTimeslotClick(timeslot) },
        enabled = isActionable,
        shape = RoundedCornerShape((4.dp)),
        border = border,
        elevation = CardDefaults.cardElevation(defaultElevation = elevation),
        modifier = modifier
    ) {
        // The row paints a white rectangle inside the card, so the card's own container color does
        // not show behind the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Weight 1f gives the text column all remaining width, keeping the chevron pinned at
            // the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                val sessionName = TextUtils2.orDash(timeslot.sessionName)
                Text(
                    text = sessionName,
                    style = sessionNameStyle,
                    modifier = Modifier.padding(bottom = 8.dp)
                )

                val sessionDate = TextUtils2.orDash(timeslot.sessionDate)
                Text(
                    text = sessionDate,
                    style = sessionDateStyle,
                    modifier = Modifier.padding(bottom = 2.dp)
                )

                val startTime = timeslot.startTime
                val endTime = timeslot.endTime
                // Unlike EventInfoSection, blank times are not filtered out, so a blank start time
                // still produces a leading " - ". If both times are null, the line is empty.
                val timeRange = listOfNotNull(startTime, endTime).joinToString(" - ")
                Text(
                    text = timeRange,
                    style = sessionDateStyle,
                    modifier = Modifier.padding(bottom = 2.dp)
                )

                val location = TextUtils2.orDash(timeslot.location)
                Text(
                    text = location,
                    style = sessionDateStyle,
                    modifier = Modifier.padding(bottom = 8.dp)
                )

                val statusLabel = TextUtils2.orDash(timeslot.participationStatusLabel)
                TagChips.TagChip(
                    tag = statusLabel,
                    tagStyle = participationLabelStyle,
                    contentColor = contentColor,
                    borderColor = containerColor
                )
            }

            // The chevron appears for exactly the same statuses that make the card clickable.
            if (isActionable) {
                val chevronIcon = painterResource(DrawableRes.ic_chevron_right)
                Icon(
                    painter = chevronIcon,
                    contentDescription = null
                )
            }
        }
    }
}
