/*
 * Builds the access-screen layouts in Compose, each a scrolling column on the surface colour. All
 * three public screens share `HeaderDisplayContent` for the header row and pass it flags that
 * decide which header pieces appear. The two guest layouts measure the header row on layout and
 * store its height in remembered state, which sizes a coloured band behind the header.
 * `AccessScreenContent` instead wraps the header, company card, info shortcuts and QR section in a
 * `Scaffold`. Before drawing, it sends remembered lambdas through the file-level `eventChannel` on
 * every composition.
 */
@file:JvmName("AccessScreenHeaderKt")

package profile.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Badge
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui3.AppButton
import app.ui3.AppTextButton
import com.jalletia.one.view.fragment.access.compose.AccessScreenHeaderDisplay

import rx.LazyFactory

import resources.R

import theme.AppTextStyles
import app.theme.ColorAliases
import app.theme.ColorPalette

/**
 * Created once at file level, so every `AccessScreenContent` call sends to this same object.
 */
private val eventChannel = LazyFactory.create {}

/**
 * Used as the square size of the notification and avatar buttons in the header, not as padding.
 */
private val headerPadding = 32.dp

/**
 * Header shown to guests: the header row, a notice that the service is not
 * available for guests and a login button.
 */
@Composable
fun AccessScreenHeader(
    headerDisplay: AccessScreenHeaderDisplay,
    onAccountClick: () -> Unit,
    onLoginClick: () -> Unit,
) {
    val density = LocalDensity.current
    // Starts at 0.dp and is set from the measured header, so the first frame draws a 24.dp band
    // until the layout callback writes the real height and recomposition follows.
    val headerHeight = remember { mutableStateOf(0.dp) }

    // The outer `Box` scrolls, and the band and the column are stacked inside it, so the band
    // scrolls together with the content.
    Box(
        modifier = Modifier
            .background(ColorPalette.Surface)
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ) {
        // Top background follows the measured height of the header row
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight.value + 24.dp)
                .background(colorResource(R.color.h1_top_navigation_background))
        )
        // The 12.dp padding here is why the band adds 24.dp: the header starts 12.dp down, and the
        // band reaches 12.dp past its bottom. For example, a header measured at 120 px on a
        // density of 2.0 gives 60.dp, so the band is 84.dp tall.
        Column(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
        ) {
            // Guest values: `shouldCloseInMobILe = true` hides the building subtitle and
            // notification button and blanks the avatar letter. The avatar stays enabled because
            // `isUnread` is false.
            HeaderDisplayContent(
                display = headerDisplay,
                shouldCloseInMobILe = true,
                buildingName = "",
                fullName = "",
                showBadge = false,
                isUnread = false,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    headerHeight.value = with(density) { coordinates.size.height.toDp() }
                },
                onNotificationClick = {},
                onClick = onAccountClick,
            )

            Spacer(modifier = Modifier.height(96.dp))

            Image(
                painter = painterResource(R.drawable.free_schedule),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.height(32.dp))

            val serviceForGuests = stringResource(R.string.service_not_for_guest)
            Text(
                text = serviceForGuests,
                modifier = Modifier
                    .padding(horizontal = 48.dp)
                    .fillMaxWidth(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = TextStyle.Default,
            )

            Spacer(modifier = Modifier.height(32.dp))

            // The login button is centred and at least 156.dp wide, and it grows if the label
            // needs more room.
            AppButton(
                onClick = onLoginClick,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .defaultMinSize(minWidth = 156.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.h1_button_filled_color),
                    contentColor = colorResource(R.color.h1_button_color_on_filled_default),
                ),
            ) {
                Text(text = stringResource(R.string.login))
            }

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Header with the notification button and the account button, followed by the
 * guest notice and a verify button.
 */
@Composable
fun AccessScreenHeaderWithNotification(
    headerDisplay: AccessScreenHeaderDisplay,
    showBadge: Boolean,
    buildingName: String,
    fullName: String,
    isUnread: Boolean,
    onNotificationClick: () -> Unit,
    onAccountClick: () -> Unit,
    onVerifyClick: () -> Unit,
) {
    val density = LocalDensity.current
    val headerHeight = remember { mutableStateOf(0.dp) }

    Box(
        modifier = Modifier
            .background(ColorPalette.Surface)
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ) {
        // Top background follows the measured height of the header row
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight.value + 24.dp)
                .background(colorResource(R.color.h1_top_navigation_background))
        )
        Column(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
        ) {
            // Unlike the guest header, the notification button and the building subtitle are shown
            // here, and the avatar shows the first letter of `fullName`.
            HeaderDisplayContent(
                display = headerDisplay,
                shouldCloseInMobILe = false,
                buildingName = buildingName,
                fullName = fullName,
                showBadge = showBadge,
                isUnread = isUnread,
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    headerHeight.value = with(density) { coordinates.size.height.toDp() }
                },
                onNotificationClick = onNotificationClick,
                onClick = onAccountClick,
            )

            Spacer(modifier = Modifier.height(96.dp))

            Image(
                painter = painterResource(R.drawable.free_schedule),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = stringResource(R.string.service_not_for_guest),
                modifier = Modifier
                    .padding(horizontal = 48.dp)
                    .fillMaxWidth(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = TextStyle.Default,
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Uses the same `!isUnread` rule as the header avatar, so while `isUnread` is true,
            // both the verify button and the avatar are disabled.
            AppButton(
                onClick = onVerifyClick,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .defaultMinSize(minWidth = 156.dp),
                enabled = !isUnread,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.h1_button_filled_color),
                    contentColor = colorResource(R.color.h1_button_color_on_filled_default),
                ),
            ) {
                Text(text = stringResource(R.string.verify))
            }

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Access screen content inside a [Scaffold].
 */
@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
@Composable
fun AccessScreenContent(
    // Header parameters
    isGuest: Boolean,
    headerDisplay: AccessScreenHeaderDisplay,
    buildingName: String,
    companyName: String,
    fullName: String,
    userType: String,
    logoName: String?,
    isChecked: Boolean?,

    // Content parameters
    shortcuts: List<Any>,
    logo: Painter?,
    qrValidity: String,

    // Notification parameters
    showBadge: Boolean,
    isUnread: Boolean,
    onNotificationClick: () -> Unit,
    onAccountClick: () -> Unit,

    // Content callbacks
    onMobilePassActivateClick: () -> Unit,
    onShortcutClick: (Any) -> Unit,
    onRefreshClick: () -> Unit,
    onInfoClick: () -> Unit,

    // Modifier
    modifier: Modifier,
) {
    // The outer `remember` keeps the same lambda instance across recompositions until `shortcuts`
    // is no longer equal to its previous value, and a new lambda is created only then.
    val stableShortcuts = remember(shortcuts) { { shortcuts } }
    // Runs in the composition body, not in an effect, so a send happens on every recomposition of
    // this function.
    eventChannel.send(stableShortcuts)
    // Same pattern as the shortcuts: the lambda returning `isChecked`, which may be null, is
    // rebuilt only when `isChecked` changes.
    eventChannel.send(remember(isChecked) { { isChecked } })

    val contentState = remember { mutableStateOf<Any?>(null) }

    // The tenant's access screen: the header, the shortcuts and the QR pass with its refresh.
    Scaffold(
        content = { padding ->
            Column(
                modifier = Modifier
                    .background(ColorPalette.Surface)
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(12.dp)
                    .fillMaxWidth()
            ) {
                // Here `isGuest` drives the header flags directly. This header is not measured,
                // and this layout draws no coloured band behind it.
                HeaderDisplayContent(
                    display = headerDisplay,
                    shouldCloseInMobILe = isGuest,
                    buildingName = buildingName,
                    fullName = fullName,
                    showBadge = showBadge,
                    isUnread = isUnread,
                    modifier = Modifier,
                    onNotificationClick = onNotificationClick,
                    onClick = onAccountClick,
                )
                Spacer(modifier = Modifier.height(12.dp))
                // `logoName` is passed as the card's logo URL, and the nullable `isChecked` is
                // passed unchanged as its active state.
                CompanyCard(
                    companyName = companyName,
                    fullName = fullName,
                    userType = userType,
                    logoUrl = logoName,
                    active = isChecked,
                    onActivate = onMobilePassActivateClick,
                    onInfoClick = onInfoClick,
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Only shortcuts of type `ShortcutUiState.Info` are drawn. Items of any other
                    // type in the list are skipped without error, and an empty list leaves an
                    // empty row.
                    for (shortcut in shortcuts.filterIsInstance<ShortcutUiState.Info>()) {
                        AppTextButton(onClick = { onShortcutClick(shortcut) }) { Text(text = shortcut.text) }
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                // The arguments are positional, and the fourth is true exactly when a logo painter
                // is supplied.
                QrCodeScreen.QrCodeSection(logo, qrValidity, false, logo != null, Modifier.fillMaxWidth(), onRefreshClick)
            }
        },
        modifier = modifier,
    )
}

/**
 * Draws the header row: an optional building-name subtitle, a leading element chosen by `display`,
 * an optional notification button, and a round avatar button. Callers supply `modifier`, which the
 * guest layouts use to measure this column's height.
 */
@Composable
internal fun HeaderDisplayContent(
    display: AccessScreenHeaderDisplay,
    shouldCloseInMobILe: Boolean,
    buildingName: String,
    fullName: String,
    showBadge: Boolean,
    isUnread: Boolean,
    modifier: Modifier,
    onNotificationClick: () -> Unit,
    onClick: () -> Unit,
) {
    Column(modifier = modifier) {
        if (display == AccessScreenHeaderDisplay.BUILDING_NAME) {
            // The subtitle appears only when `display` is `BUILDING_NAME` and
            // `shouldCloseInMobILe` is false. The marquee scrolls names that are too long for one
            // line.
            if (!shouldCloseInMobILe) {
                Text(
                    text = buildingName,
                    modifier = Modifier.basicMarquee(),
                    color = ColorAliases.SubtitleText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    style = AppTextStyles.Subtitle,
                )
            }
        }
        // In every branch, the leading element takes `weight(1f)`, which pushes the buttons to the
        // end of the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Leading content (title, logo or empty space)
            when (display) {
                AccessScreenHeaderDisplay.BUILDING_NAME -> {
                    Text(
                        text = stringResource(R.string.my_access),
                        modifier = Modifier.weight(1f),
                        color = ColorAliases.TitleText,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        style = AppTextStyles.Title,
                    )
                }

                // The logo is 64.dp tall, aligned to the start, and tinted with the primary text
                // colour, whatever colours the drawable itself has.
                AccessScreenHeaderDisplay.COMPANY_LOGO -> {
                    // Show primary color tint for logo
                    Image(
                        painter = painterResource(R.drawable.company_logo),
                        contentDescription = null,
                        modifier = Modifier
                            .height(64.dp)
                            .weight(1f),
                        alignment = Alignment.CenterStart,
                        colorFilter = ColorFilter.tint(ColorAliases.TextPrimary),
                    )
                }

                // With no title or logo, an empty weighted spacer still keeps the buttons at the
                // end.
                AccessScreenHeaderDisplay.NONE -> {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            Spacer(modifier = Modifier.width(8.dp))

            // The notification button and the spacer after it are left out together when
            // `shouldCloseInMobILe` is true, so the avatar moves next to the leading element.
            if (!shouldCloseInMobILe) {
                AppTextButton(
                    onClick = onNotificationClick,
                    modifier = Modifier.size(headerPadding),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_notification),
                        contentDescription = null,
                    )
                    // A badge needs both flags: `showBadge = true` with `isUnread = false` shows
                    // no badge.
                    if (showBadge && isUnread) {
                        Badge()
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
            }

            // The avatar is disabled whenever `isUnread` is true, so `onClick` cannot fire while
            // there are unread items.
            AppButton(
                onClick = onClick,
                modifier = Modifier.size(headerPadding),
                enabled = !isUnread,
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ColorAliases.AvatarBackground,
                    contentColor = ColorAliases.AvatarContent,
                ),
                border = BorderStroke(1.dp, ColorAliases.AvatarBorder),
                contentPadding = PaddingValues(0.dp),
            ) {
                // `take(1)` gives "" for an empty `fullName` instead of failing. For example,
                // "maria" becomes "M", and in the hidden case the label is always empty.
                Text(text = if (shouldCloseInMobILe) "" else fullName.take(1).uppercase())
            }
        }
    }
}
