/*
 * Shows up to two status badges for a parking entry through renderStatusLabel. First comes an
 * optional kind badge, which is application, change of vehicle or renewal, and is passed a null
 * status. Then comes at most one status badge, which is passed the raw status string.
 */
package app.calnolor

import androidx.compose.runtime.Composable
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpInfoType
import res.StringResIds
import androidx.compose.ui.res.stringResource

/**
 * Feature — Status badges based on type + status
 */
@Composable
internal fun CalnoLorStatusContent(parkingInfo: CalnoLorInfo2) {
	// infoType APPLICATION is checked first. An application whose type is RENEWAL therefore shows
	// only the application badge.
	if (parkingInfo.infoType == SpInfoType.APPLICATION) {
		renderStatusLabel(
			stringResource(StringResIds.application),
			null
		)
	} else if (parkingInfo.type == "CHANGE_OF_VEHICLE") {
		renderStatusLabel(
			stringResource(StringResIds.change_of_vehicle),
			null
		)
	} else if (parkingInfo.type == "RENEWAL") {
		renderStatusLabel(
			stringResource(StringResIds.renewal),
			null
		)
	}

	// Statuses outside these five add no second badge, and so does a null status. For example,
	// PENDING_APPROVAL shows only the kind badge, if there is one.
	when (parkingInfo.status) {
		"APPROVED" -> {
			renderStatusLabel(
				stringResource(StringResIds.approved),
				parkingInfo.status
			)
		}

		"CANCELLED" -> renderStatusLabel(
			stringResource(StringResIds.cancelled),
			parkingInfo.status
		)

		"TERMINATED" -> renderStatusLabel(
			stringResource(StringResIds.terminated),
			parkingInfo.status
		)

		"PAST" -> renderStatusLabel(
			stringResource(StringResIds.past),
			parkingInfo.status
		)

		"REJECTED" -> renderStatusLabel(
			stringResource(StringResIds.rejected),
			parkingInfo.status
		)
	}

}
