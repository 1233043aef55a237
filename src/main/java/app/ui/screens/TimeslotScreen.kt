/*
 * Renders a timeslot's sign-up screen. It shows a status-coloured title, an optional capacity
 * number, a terms checkbox with two info links, and one action button whose label and tap
 * behaviour both follow timeslot.participationStatus. Sign-up and waitlist taps reach their
 * callbacks only while the checkbox is ticked. REGISTERED and WAITLISTED taps just raise a local
 * flag, and the matching ConfirmationDialog calls onCancelSignUp or onCancelWaitlist after Yes.
 * The checkbox and dialog flags live in remember inside TimeslotActions, while the caller owns the
 * timeslot and must pass a new one for the status, colours or labels to change.
 */
package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalletia.one.community.model.EventTimeslotInfo
import com.jalletia.one.community.model.EventTimeslotParticipationInfo.ParticipationStatus
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import theme.BrandColors
import resources.R
import scaffold.AppScaffold
import app.compose.AppColors
import app.theme2.AppTypographyStyles.appTypography
import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging
import androidx.compose.ui.text.font.FontWeight

/**
 * Built around a KotlinLogging logger; TimeslotActions calls its debug with a lambda returning the
 * timeslot on every composition of that function.
 */
@JvmField
internal val sharedState = rx.EventChannel(KotlinLogging.logger {})

/**
 * Container colour shared by the REGISTERED and WAITLISTED states, always paired with white
 * content.
 */
private val primaryColor = Color(4284177243L)

// Consistent typography
private val timeslotTitleStyle =
        appTypography.labelLarge.copy(
                color = AppColors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 30.sp
        )

/**
 * Used for the capacity number under the title.
 */
private val timeslotBodyStyle =
        appTypography.bodyMedium.copy(
                color = AppColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 21.sp
        )

/**
 * This differs from timeslotBodyStyle only in font weight.
 */
private val captionStyle =
        appTypography.bodyMedium.copy(
                color = AppColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                lineHeight = 21.sp
        )

/**
 * Unlike the styles above it sets no colour, so button text takes labelMedium's colour or, if that
 * is unspecified, the content colour the Button supplies.
 */
internal val buttonStyle =
        appTypography.labelMedium.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 24.sp
        )

/**
 * Stateless towards the caller: every user action is reported through a callback, and nothing here
 * changes the timeslot itself.
 */
@Composable
internal fun TimeslotActions(
        timeslot: EventTimeslotInfo,
        capacityLimit: Int?,
        onBack: () -> Unit,
        onViewTnC: () -> Unit,
        onViewPrivacyPolicy: () -> Unit,
        onSignUp: () -> Unit,
        onJoinWaitlist: () -> Unit,
        onCancelSignUp: () -> Unit,
        onCancelWaitlist: () -> Unit,
        modifier: Modifier = Modifier
) {
    // Runs on each recomposition, so every new timeslot value passed in is logged.
    sharedState.debug { timeslot }
    // The system back gesture and the top-bar arrow both end in onBack.
    BackHandler(onBack = onBack)

    // Status container and content colors
    val (bgColor, contentColor) = remember(timeslot.participationStatus) {
        // Keyed on the status, so the pair is recomputed only when it changes. For example,
        // WAITLISTED gives primaryColor with white, while WAITLIST_AVAILABLE is not listed and
        // falls to neutral with textPrimary.
        when (timeslot.participationStatus) {
            ParticipationStatus.AVAILABLE -> AppColors.accent to Color.White
            ParticipationStatus.REGISTERED,
            ParticipationStatus.WAITLISTED -> primaryColor to Color.White
            ParticipationStatus.CLOSED,
            ParticipationStatus.FULLY_BOOKED,
            ParticipationStatus.ATTENDED,
            ParticipationStatus.LIMIT_REACHED -> BrandColors.inactive to Color.White
            else -> AppColors.neutral to AppColors.textPrimary
        }
    }

    // Remembered with no keys, so the same full-width, 52dp-high modifier is reused across
    // recompositions.
    val buttonModifier = remember { Modifier.fillMaxWidth().height(52.dp) }

    // Plain remember, not rememberSaveable, so the box starts unticked again whenever this
    // composable re-enters composition; it gates only the sign-up and waitlist taps, never the
    // cancel ones.
    val termsAccepted = remember { mutableStateOf(false) }
    // The two dialog flags are independent; each is set only by a button tap and cleared only by
    // its own dialog.
    val showCancelSignUpDialog = remember { mutableStateOf(false) }
    val showCancelWaitlistDialog = remember { mutableStateOf(false) }

    AppScaffold(
            modifier = modifier,
            topBar = {
                IconButton(onClick = onBack) {
                    Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                    )
                }
            }
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The title is the status label (participationStatusLabel), empty when there is none.
            Text(
                    text = timeslot.participationStatusLabel.orEmpty(),
                    style = timeslotTitleStyle,
                    color = contentColor,
                    modifier = Modifier.background(color = bgColor)
            )

            // A null limit shows nothing; a limit of 20 shows the plain text "20" with no label.
            capacityLimit?.let { Text(text = it.toString(), style = timeslotBodyStyle) }

            // The info and lock buttons only forward to onViewTnC and onViewPrivacyPolicy; viewing
            // them does not tick the box.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                        checked = termsAccepted.value,
                        onCheckedChange = { termsAccepted.value = it }
                )
                IconButton(onClick = onViewTnC) {
                    Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                }
                IconButton(onClick = onViewPrivacyPolicy) {
                    Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
                }
            }

            // Signup/waitlist/cancel button
            Button(
                    onClick = {
                        when (timeslot.participationStatus) {
                            // With the box unticked an AVAILABLE tap does nothing and shows no
                            // message. Statuses not named in this when, such as CLOSED or
                            // ATTENDED, reach else and the button stays visible but inert.
                            ParticipationStatus.AVAILABLE -> {
                                if (termsAccepted.value) onSignUp()
                            }
                            // Cancelling goes through a confirmation first; onCancelSignUp runs
                            // only from the dialog's confirm path.
                            ParticipationStatus.REGISTERED -> {
                                showCancelSignUpDialog.value = true
                            }
                            ParticipationStatus.WAITLISTED -> {
                                showCancelWaitlistDialog.value = true
                            }
                            ParticipationStatus.FULLY_BOOKED, ParticipationStatus.WAITLIST_AVAILABLE -> {
                                // A fully booked slot offers the waitlist instead, behind the same
                                // terms check (WAITLIST_AVAILABLE is the status whose card opens this).
                                if (termsAccepted.value) onJoinWaitlist()
                            }
                            else -> Unit
                        }
                    },
                    colors =
                            ButtonDefaults.buttonColors(
                                    containerColor = bgColor,
                                    contentColor = contentColor
                            ),
                    modifier = buttonModifier
            ) {
                // The button names what a tap does; a state without an action shows its status
                // label, or an empty label when there is none.
                Text(
                        text =
                                when (timeslot.participationStatus) {
                                    // The cases match the onClick when, so a label names an action
                                    // only where a tap has one. FULLY_BOOKED gets the inactive
                                    // colour from the colour mapping, yet still reads
                                    // join_waitlist here.
                                    ParticipationStatus.AVAILABLE ->
                                            stringResource(R.string.sign_up)
                                    ParticipationStatus.FULLY_BOOKED,
                                    ParticipationStatus.WAITLIST_AVAILABLE ->
                                            stringResource(R.string.join_waitlist)
                                    ParticipationStatus.REGISTERED ->
                                            stringResource(R.string.cancel_sign_up)
                                    ParticipationStatus.WAITLISTED ->
                                            stringResource(R.string.cancel_waitlist)
                                    else -> timeslot.participationStatusLabel.orEmpty()
                                },
                        style = buttonStyle
                )
            }
        }
    }

    // Dialogs
    if (showCancelSignUpDialog.value)
            // Emitted after the scaffold in the same composition. Confirm clears the flag before
            // calling onCancelSignUp so the dialog closes either way, while dismiss only clears
            // it.
            ConfirmationDialog(
                    title = stringResource(R.string.cancel_sign_up),
                    message =
                            stringResource(
                                    R.string.are_you_sure_you_want_to_cancel_your_registration_for_this_event
                            ),
                    onConfirm = {
                        showCancelSignUpDialog.value = false
                        onCancelSignUp()
                    },
                    onDismiss = { showCancelSignUpDialog.value = false }
            )

    // Same pattern as the sign-up dialog, ending in onCancelWaitlist.
    if (showCancelWaitlistDialog.value)
            ConfirmationDialog(
                    title = stringResource(R.string.cancel_waitlist),
                    message =
                            stringResource(
                                    R.string.are_you_sure_you_want_to_cancel_your_waitlist_for_this_event
                            ),
                    onConfirm = {
                        showCancelWaitlistDialog.value = false
                        onCancelWaitlist()
                    },
                    onDismiss = { showCancelWaitlistDialog.value = false }
            )
}

/**
 * Yes/No prompt where every way out is reported. The Yes button calls onConfirm, while the No
 * button, a tap outside or back all call onDismiss. The caller decides visibility by adding or
 * removing this composable.
 */
@Composable
internal fun ConfirmationDialog(
        title: String,
        message: String,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier
) {
    // Funnels the three exits into one path, so true maps to onConfirm and false to onDismiss.
    val onResult: (Boolean) -> Unit = { confirmed -> if (confirmed) onConfirm() else onDismiss() }
    AlertDialog(
            onDismissRequest = { onResult(false) },
            confirmButton = {
                Button(
                        onClick = { onResult(true) },
                        colors =
                                ButtonDefaults.buttonColors(
                                        containerColor = BrandColors.primary,
                                        contentColor = Color.White
                                )
                ) { Text(text = stringResource(R.string.yes)) }
            },
            dismissButton = { TextButton(onClick = { onResult(false) }) { Text(text = stringResource(R.string.no)) } },
            textContentColor = AppColors.textPrimary,
            modifier = modifier,
            title = { Text(text = title) },
            text = { Text(text = message) }
    )
}
