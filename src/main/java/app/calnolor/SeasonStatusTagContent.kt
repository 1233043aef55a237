/*
 * Chooses the status tags for a season parking entry. The choice rests on its status and, in some
 * cases, on paid, approvedStatus or type. Two cases add a renewal label before the status tag: an
 * unpaid PENDING_RENEWAL, and PENDING_PAYMENT with type RENEWAL. Any other non-blank status falls
 * back to the entry's statusLabel, passed through TextUtils2.orDash.
 */
package app.calnolor

import androidx.compose.runtime.Composable
import res.StringResIds
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import androidx.compose.ui.res.stringResource
import app.session.TextUtils2

/**
 * Feature — Status / tag section
 */
@Composable
fun SeasonStatusTagContent(parkingInfo: CalnoLorInfo2) {
	when (parkingInfo.status) {
		"PENDING_APPROVAL" -> {
			// paid is nullable, and only an explicit true counts. Null or false gives the unpaid
			// tag.
			if (parkingInfo.paid == true) {
				renderStatusLabel(
					stringResource(StringResIds.pending_approval_paid_tag),
					parkingInfo.status
				)
			} else {
				renderStatusLabel(
					stringResource(StringResIds.pending_approval_unpaid_tag),
					parkingInfo.status
				)
			}
		}

		"APPROVED" -> {
			// An APPROVED entry whose approvedStatus is anything else, or null, shows no tag.
			if (parkingInfo.approvedStatus == "ACTIVE" || parkingInfo.approvedStatus == "UPCOMING") {
				renderStatusLabel(
					stringResource(StringResIds.ongoing),
					parkingInfo.status
				)
			}
		}

		"REJECTED" -> renderStatusLabel(
			stringResource(StringResIds.rejected),
			parkingInfo.status
		)

		"PENDING_TERMINATION" -> renderStatusLabel(
			stringResource(StringResIds.pending_termination),
			parkingInfo.status
		)

		"PENDING_RENEWAL" -> {
			if (parkingInfo.paid==true) renderStatusLabel(
				stringResource(StringResIds.pending_renewal_paid),
				parkingInfo.status
			)
			else {
				// An unpaid or null paid renewal shows two labels, renewal first.
				renderStatusLabel(
					stringResource(StringResIds.renewal),
					parkingInfo.status
				)
				renderStatusLabel(
					stringResource(StringResIds.pending_renewal_unpaid),
					parkingInfo.status
				)
			}
		}

		"PENDING_CHANGE_OF_VEHICLE" -> renderStatusLabel(
			stringResource(StringResIds.pending_change_of_vehicle),
			parkingInfo.status
		)

		"PENDING_PAYMENT" -> {
			// This renewal label is passed a null status, while the payment tag after it is always
			// shown with the status.
			if (parkingInfo.type == "RENEWAL") {
				renderStatusLabel(
					label = stringResource(StringResIds.renewal),
					status = null
				)
			}
			renderStatusLabel(
				label = stringResource(StringResIds.pending_payment_status),
				status = parkingInfo.status
			)
		}

		else -> {
			// Null or blank statuses show nothing here. A status such as EXPIRED would show its
			// statusLabel.
			if (!parkingInfo.status.isNullOrBlank())
				renderStatusLabel(TextUtils2.orDash(parkingInfo.statusLabel), parkingInfo.status)
		}
	}

}
