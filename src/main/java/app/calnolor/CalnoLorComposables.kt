/*
 * Draws a clickable card for one CalnoLorInfo2 record. The card shows the reference number as a
 * headline. Below it comes either a summary of period, plates and car park, or, for
 * change-of-vehicle instance records that are not pending termination, a list of vehicle types,
 * plates and IU numbers. A status box and a divider follow. Every derived string is built inside a
 * remember block keyed on the fields it reads, so it is rebuilt only when those fields change.
 * Second-vehicle values are joined in only when withSecondVehicle is true and the value is not
 * blank.
 */
package app.calnolor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.questionnaire.TagChip
import app.theme.ColorPalette
import app.theme2.AppTypographyStyles
import app.ui3.BoxWithContent
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpInfoType
import app.session.TextUtils2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

val headlineStyle: TextStyle = AppTypographyStyles.appTypography.labelLarge.copy(
    color = ColorPalette.Link,
    fontSize = 20.sp,
    fontWeight = FontWeight.W500,
    lineHeight = 30.sp
)

val bodyStyle: TextStyle = AppTypographyStyles.appTypography.labelMedium.copy(
    color = ColorPalette.Link,
    fontSize = 16.sp,
    fontWeight = FontWeight.W400,
    lineHeight = 24.sp
)

val statusStyle: TextStyle = AppTypographyStyles.appTypography.labelSmall.copy(
    color = ColorPalette.Link,
    fontSize = 14.sp,
    fontWeight = FontWeight.W200,
    lineHeight = 24.sp
)

/**
 * Differs from statusStyle only in colour; renderStatusLabel picks it for cancelled or inactive
 * statuses.
 */
val inactiveStatusStyle: TextStyle = statusStyle.copy(color = Color.White)

@Composable
fun CalnoLorCard(
    info: CalnoLorInfo2,
    isDetails: Boolean,
    modifier: Modifier,
    onClick: (CalnoLorInfo2) -> Unit
) {
    // The keys match the three fields the predicate reads. Example: INSTANCE with
    // CHANGE_OF_VEHICLE and any status other than PENDING_TERMINATION gives true, which selects
    // the vehicle-detail layout. The same record with PENDING_TERMINATION gives false and falls
    // back to the header layout.
    val isChangeVehicleFlow = remember(
        info.infoType,
        info.type,
        info.status
    ) {
        info.infoType == SpInfoType.INSTANCE &&
            info.type == "CHANGE_OF_VEHICLE" &&
            info.status != "PENDING_TERMINATION"
    }
    // The click is added to the caller's modifier, so the whole Box, with the caller's sizing, is
    // tappable and hands back the same info object.
    val cardModifier = modifier.clickable { onClick(info) }

    Box(modifier = cardModifier) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(TextUtils2.orDash(info.referenceNo), style = headlineStyle)
            if (!isChangeVehicleFlow) {
                RenderHeader(info)
            } else {
                renderDetails(info)
            }
            // When isDetails is false the tag content is shown through renderDetailCard; when
            // true, the status content is shown through renderCard. Both get the same 4.dp top
            // padding.
            if (!isDetails) {
                renderDetailCard(info, modifier = Modifier.padding(top = 4.dp))
            } else {
                renderCard(info, modifier = Modifier.padding(top = 4.dp))
            }
            Divider(modifier = Modifier.padding(top = 4.dp))
        }
    }
}

@Composable
private fun RenderHeader(info: CalnoLorInfo2) {
    val commencementDate = info.commencementDate
    val endDate = info.endDate
    val period = remember(
        commencementDate,
        endDate,
        info.type,
        info.renewCommencementDate,
        info.calnoLorApplication?.commencementDate
    ) {
        // Renewals prefer the renewal start, then the application's start
        val startDate = if (info.type == "RENEWAL") {
            // If the renewal and application starts are both blank, the record's own
            // commencementDate is the last fallback; if that is blank too, startDate is null and
            // drops out of the list below.
            info.renewCommencementDate
                .takeIf { !it.isNullOrBlank() }
                ?: info.calnoLorApplication
                    ?.commencementDate
                    .takeIf { !it.isNullOrBlank() }
                ?: info.commencementDate
                    .takeIf { !it.isNullOrBlank() }
        } else {
            info.commencementDate
                .takeIf { !it.isNullOrBlank() }
        }
        // Blank parts are dropped before joining, so the separator appears only when both dates
        // exist. Example: start "A" and end "B" give "A - B"; only end "B" gives "B"; neither
        // gives an empty string, which is still rendered as a Text.
        listOfNotNull(
            startDate,
            endDate.takeIf { !it.isNullOrBlank() }
        ).joinToString(" - ")
    }
    val vehiclePlates = remember(
        info.vehiclePlateNo,
        info.withSecondVehicle,
        info.secondVehiclePlateNo
    ) {
        // Example: plate "P1" with second plate "P2" and withSecondVehicle true gives "P1, P2";
        // with the flag false or null it gives "P1".
        listOfNotNull(
            info.vehiclePlateNo.takeIf { !it.isNullOrBlank() },
            info.secondVehiclePlateNo
                .takeIf {
                    info.withSecondVehicle == true && !it.isNullOrBlank()
                }
        ).joinToString(", ")
    }
    // Null when there is no car park or its name is blank, so the check below skips the line
    // rather than drawing empty text, unlike period and plates.
    val carParkName = remember(info.carPark?.name) {
        info.carPark?.name.takeIf { !it.isNullOrBlank() }
    }

    Text(period, modifier = Modifier.padding(top = 4.dp), style = bodyStyle)
    Text(vehiclePlates, style = bodyStyle)
    if (carParkName != null) {
        Text(carParkName, style = bodyStyle)
    }
}

/**
 * Wraps CalnoLorStatusContent in a start-aligned BoxWithContent with 4.dp padding on each axis;
 * renderDetailCard below differs only in the content it hosts.
 */
@Composable
fun renderCard(
    info: CalnoLorInfo2,
    modifier: Modifier
) {
    BoxWithContent(
        modifier = modifier,
        contentAlignment = Alignment.Start,
        paddingHorizontal = 4.dp,
        paddingVertical = 4.dp
    ) {
        CalnoLorStatusContent(info = info)
    }
}

@Composable
fun renderDetailCard(
    info: CalnoLorInfo2,
    modifier: Modifier
) {
    BoxWithContent(
        modifier = modifier,
        contentAlignment = Alignment.Start,
        paddingHorizontal = 4.dp,
        paddingVertical = 4.dp
    ) {
        SeasonStatusTagContent(info = info)
    }
}

@Composable
internal fun renderStatusLabel(
    text: String?,
    status: String?,
    modifier: Modifier = Modifier
) {
    // Exactly four statuses count as inactive; any other value, including null, keeps the active
    // style and Highlight text colour.
    val isCancelledOrInactive = remember(status) {
        when (status) {
            "CANCELLED",
            "TERMINATED",
            "REJECTED",
            "PENDING_TERMINATION" -> true

            else -> false
        }
    }
    val textStyle = if (isCancelledOrInactive) {
        inactiveStatusStyle
    } else {
        statusStyle
    }
    val backgroundColor = Color.j
    val textColor = if (isCancelledOrInactive) {
        ColorPalette.Primary
    } else {
        ColorPalette.Highlight
    }

    TagChip(
        text = text,
        modifier = modifier,
        style = textStyle,
        containerColor = backgroundColor,
        contentColor = textColor
    )
}

/**
 * Used only for the change-of-vehicle flow. Each of the three lines joins the first vehicle's
 * value with the second's using ", ", for example "Car, Van". The second value is added only when
 * withSecondVehicle is true and it is not blank. A line whose values are all blank renders as
 * empty text.
 */
@Composable
private fun renderDetails(
    info: CalnoLorInfo2,
) {
    val vehicleTypes = remember(
        info.vehicleCategoryLabel,
        info.withSecondVehicle,
        info.secondVehicleCategoryLabel
    ) {
        listOfNotNull(
            info.vehicleCategoryLabel.takeIf { !it.isNullOrBlank() },
            info.secondVehicleCategoryLabel
                .takeIf { info.withSecondVehicle == true && !it.isNullOrBlank() }
        ).joinToString(", ")
    }
    val vehiclePlates = remember(
        info.vehiclePlateNo,
        info.withSecondVehicle,
        info.secondVehiclePlateNo
    ) {
        listOfNotNull(
            info.vehiclePlateNo.takeIf { !it.isNullOrBlank() },
            info.secondVehiclePlateNo
                .takeIf { info.withSecondVehicle == true && !it.isNullOrBlank() }
        ).joinToString(", ")
    }
    val iuNumbers = remember(
        info.vehicleIuNo,
        info.withSecondVehicle,
        info.secondVehicleIuNo
    ) {
        listOfNotNull(
            info.vehicleIuNo.takeIf { !it.isNullOrBlank() },
            info.secondVehicleIuNo
                .takeIf { info.withSecondVehicle == true && !it.isNullOrBlank() }
        ).joinToString(", ")
    }

    Text(vehicleTypes, modifier = Modifier.padding(top = 4.dp), style = bodyStyle)
    Text(vehiclePlates, style = bodyStyle)
    Text(iuNumbers, style = bodyStyle)
}
