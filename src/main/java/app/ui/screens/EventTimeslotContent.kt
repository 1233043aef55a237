/*
 * Renders the detail view of one event timeslot: name, status chip, date, time and location rows,
 * a status-specific caption, and then the action area. The timeslot's participationStatus drives
 * three separate branches: which caption appears, whether the terms checkbox is shown, and which
 * button is offered. The composable keeps no state of its own. Terms acceptance and the two
 * confirmation-dialog flags are MutableState values owned by the caller, which this screen reads
 * and writes. Register and join-waitlist actions go straight to callbacks, while cancelling and
 * leaving only raise a dialog flag.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.html.HtmlTextConverter
import app.questionnaire.TagChip
import app.theme.ColorPalette
import app.ui3.AppButton
import app.ui3.AppOutlinedButton
import app.ui3.JalletiaCheckbox
import app.util.NullableNumbers
import app.session.TextUtils2
import com.jalletia.one.R
import com.jalletia.one.community.model.EventTimeslotInfo
import com.jalletia.one.community.model.EventTimeslotParticipationInfo.ParticipationStatus

/**
 * Status colours, waitlistPosition and buttonModifier come from the caller, so the same timeslot
 * can be styled or positioned differently without changes here.
 */
@Composable
private fun EventTimeslotContent(
    innerPadding: PaddingValues,
    timeslot: EventTimeslotInfo,
    statusTextColor: Color,
    statusBackgroundColor: Color,
    waitlistPosition: Int?,
    termsAcceptedState: MutableState<Boolean>,
    onRegisterClick: () -> Unit,
    onJoinWaitlistClick: () -> Unit,
    showUnregisterDialogState: MutableState<Boolean>,
    showLeaveWaitlistDialogState: MutableState<Boolean>,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    buttonModifier: Modifier
) {
    // fillMaxSize gives the column a bounded height, which the weighted Spacer below needs in
    // order to push the action area to the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = TextUtils2.orDash(timeslot.sessionName),
            modifier = Modifier.padding(bottom = 8.dp),
            style = AppTextStyle.SUBTITLE
        )
        TagChip(
            text = TextUtils2.orDash(timeslot.participationStatusLabel),
            modifier = Modifier.padding(bottom = 16.dp),
            style = AppTextStyle.BODY,
            textColor = statusTextColor,
            backgroundColor = statusBackgroundColor
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.calendar_24),
                contentDescription = null,
                tint = ColorPalette.Neutral
            )
            Text(
                text = TextUtils2.orDash(timeslot.sessionDate),
                style = AppTextStyle.BODY
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.clock_24),
                contentDescription = null,
                tint = ColorPalette.Neutral
            )
            // Blank or missing times are dropped before joining. A start of "09:00" and an end of
            // "10:00" give "09:00 - 10:00", a start alone gives "09:00" with no dash, and neither
            // gives an empty text rather than the orDash call used by the other rows.
            Text(
                text = listOfNotNull(
                    timeslot.startTime?.takeIf { it.isNotBlank() },
                    timeslot.endTime?.takeIf { it.isNotBlank() }
                ).joinToString(" - "),
                style = AppTextStyle.BODY
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.map_pin_24),
                contentDescription = null,
                tint = ColorPalette.Neutral
            )
            Text(
                text = TextUtils2.orDash(timeslot.location),
                style = AppTextStyle.BODY
            )
        }

        // REGISTERED shares the remaining-slots caption with AVAILABLE; any other status falls to
        // the empty branch and shows no caption at all.
        when (timeslot.participationStatus) {
            ParticipationStatus.AVAILABLE, ParticipationStatus.REGISTERED -> {
                Text(
                    text = stringResource(
                        R.string.slots_remaining_colon_value_slash_value,
                        NullableNumbers.orZeroInt(timeslot.availableSlots),
                        NullableNumbers.orZeroInt(timeslot.totalSlots)
                    ),
                    style = AppTextStyle.CAPTION
                )
            }

            // Shows the timeslot's waitlistedSlot count, whereas the WAITLISTED branch below uses
            // the caller-supplied waitlistPosition instead of a timeslot field.
            ParticipationStatus.WAITLIST_AVAILABLE -> {
                Text(
                    text = stringResource(
                        R.string.current_users_in_waitlist_colon_value,
                        NullableNumbers.orZeroInt(timeslot.waitlistedSlot)
                    ),
                    style = AppTextStyle.CAPTION
                )
            }

            ParticipationStatus.WAITLISTED -> {
                Text(
                    text = stringResource(
                        R.string.you_are_number_value_in_the_waitlist,
                        NullableNumbers.orZeroInt(waitlistPosition)
                    ),
                    style = AppTextStyle.CAPTION
                )
            }

            else -> {}
        }

        HorizontalDivider(
            modifier = Modifier.padding(vertical = 24.dp)
        )
        // Takes all leftover height, so the terms row and button sit at the bottom of the screen
        // while the details stay at the top.
        Spacer(modifier = Modifier.weight(1f))

        // The checkbox appears only for the two statuses whose buttons are gated on
        // termsAcceptedState; the REGISTERED and WAITLISTED buttons ignore it, so no checkbox is
        // shown for them.
        if (timeslot.participationStatus == ParticipationStatus.AVAILABLE ||
            timeslot.participationStatus == ParticipationStatus.WAITLIST_AVAILABLE
        ) {
            val finalTncText = stringResource(R.string.community_event_tnc_pp)
            // Keyed on both callbacks, so the same listener object survives recompositions and is
            // rebuilt only when the caller passes a different callback.
            val linkListener = remember(onTermsClick, onPrivacyClick) {
                LinkClickListener(
                    onTermsClick = onTermsClick,
                    onPrivacyClick = onPrivacyClick
                )
            }
            // Turns the HTML-formatted string resource into an AnnotatedString whose links are
            // coloured with ColorPalette.Primary and handed to linkListener, which holds the terms
            // and privacy callbacks.
            val parsedTnc = HtmlTextConverter.htmlToAnnotatedString(
                htmlText = finalTncText,
                linkStyle = null,
                linkColor = ColorPalette.Primary,
                linkClickListener = linkListener,
                linkStartIndex = 5
            )
            // Tapping anywhere on the row flips the acceptance flag; clip comes before clickable
            // so the press ripple follows the 4dp rounded corners.
            Row(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable { termsAcceptedState.value = !termsAcceptedState.value },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkbox writes the new value directly and the row toggles it, so both paths
                // update the same caller-owned state, and the Book and Join buttons become enabled
                // or disabled accordingly.
                JalletiaCheckbox(
                    checked = termsAcceptedState.value,
                    onCheckedChange = { termsAcceptedState.value = it }
                )
                // Weight lets the consent text take the rest of the row and wrap, instead of
                // pushing the checkbox aside.
                Text(
                    text = parsedTnc,
                    modifier = Modifier.weight(1f),
                    style = AppTextStyle.BODY
                )
            }
        }

        when (timeslot.participationStatus) {
            // Booking stays disabled until the terms box is ticked; the click is handed to
            // onRegisterClick unchanged.
            ParticipationStatus.AVAILABLE -> {
                AppButton(
                    onClick = onRegisterClick,
                    modifier = buttonModifier,
                    enabled = termsAcceptedState.value
                ) {
                    Text(text = stringResource(R.string.book_slot))
                }
            }

            // Cancelling calls no callback; it only sets showUnregisterDialogState, leaving
            // confirmation to whatever observes that flag.
            ParticipationStatus.REGISTERED -> {
                AppButton(
                    onClick = { showUnregisterDialogState.value = true },
                    modifier = buttonModifier,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ColorPalette.NegativePrimary,
                        contentColor = Color.White
                    )
                ) {
                    Text(text = stringResource(R.string.cancel_booking))
                }
            }

            // Same gating as booking, but the click goes to onJoinWaitlistClick.
            ParticipationStatus.WAITLIST_AVAILABLE -> {
                AppButton(
                    onClick = onJoinWaitlistClick,
                    modifier = buttonModifier,
                    enabled = termsAcceptedState.value
                ) {
                    Text(text = stringResource(R.string.join_waitlist))
                }
            }

            // Leaving the waitlist mirrors cancellation: it only raises
            // showLeaveWaitlistDialogState, shown as an outlined button with negative-coloured
            // content.
            ParticipationStatus.WAITLISTED -> {
                AppOutlinedButton(
                    onClick = { showLeaveWaitlistDialogState.value = true },
                    modifier = buttonModifier,
                    colors = ButtonDefaults.buttonColors(
                        contentColor = ColorPalette.NegativePrimary
                    )
                ) {
                    Text(text = stringResource(R.string.leave_waitlist))
                }
            }

            else -> {}
        }
        // A fixed gap keeps the button off the bottom edge of the padded area.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
