/*
 * Draws a scrollable, read-only details screen for one record. It shows the validity period, one
 * or two vehicle cards, a renewal row where only the end date can be picked, an optional payment
 * summary and a renew button. Everything shown comes from the parameters. A selection in the
 * end-date dropdown goes to a CalnoLorStateHandler built over calnoLorInfoState. The button only
 * calls the caller's onRenewClick, so the caller reads the chosen end date from the same state
 * object it passed in.
 */
package app.calnolor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpPayableAmountResponse
import com.jalletia.one.view.fragment.fm.calnolor.CalnoLorStateHandler
import app.ui3.ClickableCard
import app.ui.JalletiaDropdownField
import app.ui3.JalletiaTextField
import app.util.NullableNumbers
import app.util.TextFormat
import res.StringResIds

/**
 * The top sections read the calnoLorInfo snapshot. The renewal row reads
 * calnoLorInfoState.value, so it shows a new end date as soon as one is picked.
 */
@Composable
internal fun CalnoLorDetailsContent(
    innerPadding: PaddingValues,
    calnoLorInfo: CalnoLorInfo2,
    payableAmountResponse: SpPayableAmountResponse?,
    currencyCode : String,
    onRenewClick : () -> Unit,
    dropdownItems: List<String>,
    calnoLorInfoState: MutableState<CalnoLorInfo2>
) {
    // Modifier order matters here. Because verticalScroll comes before both paddings, the caller's
    // innerPadding and the 16dp side margin are applied inside the scrolling content and scroll
    // with it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(innerPadding)
            .padding(horizontal = 16.dp), // Adjust screen side margin here
    ) {
        // Application Information Section
        Text(
            text = stringResource(StringResIds.application_information),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp), // Section gap here
            style = bodyTextStyle
        )

        // A null date is passed to the format string as an empty string, so the range still
        // renders with that side blank.
        val effectiveFromDate = calnoLorInfo.commencementDate
        val effectiveToDate = calnoLorInfo.endDate

        // remember keeps one NoOpStringConsumer instance across recompositions, so the field gets
        // the same callback object every time. The field is readOnly.
        JalletiaTextField(
            value = stringResource(StringResIds.valid_from_value_dash_value, effectiveFromDate ?: "", effectiveToDate ?: ""),
            onValueChange = remember { NoOpStringConsumer() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp), // Section gap here
            readOnly = true,
            textStyles = primaryTextStyles,
            label = { CarParkNameContent(parkingInfo = calnoLorInfo) }
        )

        Text(
            text = stringResource(StringResIds.vehicle_info),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp), // Section gap here
            style = bodyTextStyle
        )

        // First Vehicle Card
        val vehicleType = calnoLorInfo.vehicleTypeLabel ?: calnoLorInfo.typeLabel ?: ""
        val vehicleCategory = calnoLorInfo.vehicleCategoryLabel ?: ""
        val vehiclePlateNo = calnoLorInfo.vehiclePlateNo ?: "" // Plate number here
        val vehicleIuNo = calnoLorInfo.vehicleIuNo ?: "" // IU number here
        // By this point every value is non-null. The type prefers vehicleTypeLabel, then
        // typeLabel, then an empty string. For example, null and "Car" give "Car".
        VehicleInfoCard(
            vehicleType = vehicleType,
            vehicleIndex = "1",
            category = vehicleCategory,
            plateNumber = vehiclePlateNo,
            iuNumber = vehicleIuNo,
            modifier = Modifier.fillMaxWidth()
        )

        // Second Vehicle Card (if applicable)
        if (calnoLorInfo.withSecondVehicle == true) {
            // The condition treats a null withSecondVehicle as false. The second card reads the
            // same type labels as the first; only category, plate and IU come from the
            // second-vehicle fields.
            val secondVehicleType = calnoLorInfo.vehicleTypeLabel ?: calnoLorInfo.typeLabel ?: ""
            val secondVehicleCategory = calnoLorInfo.secondVehicleCategoryLabel ?: ""
            val secondVehiclePlateNo = calnoLorInfo.secondVehiclePlateNo ?: "" // Plate number here
            val secondVehicleIuNo = calnoLorInfo.secondVehicleIuNo ?: "" // IU number here
            // Only this card adds 24dp of top padding, which separates it from the first card.
            VehicleInfoCard(
                vehicleType = secondVehicleType,
                vehicleIndex = "2",
                category = secondVehicleCategory,
                plateNumber = secondVehiclePlateNo,
                iuNumber = secondVehicleIuNo,
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp) // Section gap here
            )
        }
        Spacer(modifier = Modifier.height(32.dp)) // Section gap here

        // Renewal Season Parking Till Section
        Text(
            text = stringResource(StringResIds.renew_season_parking_till),
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp), // Section gap here
            style = bodyTextStyle
        )

        // Both children take weight(1f), so each gets half the width left after the 16dp gap. On a
        // 328dp row, each field is 156dp.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp), // Gap between the date field and the dropdown
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp) // Section gap here
        ) {
            // The start date is read from the state, not the snapshot, and a null value is shown
            // as an empty string. This field offers no way to change the start date.
            JalletiaTextField(
                value = calnoLorInfoState.value.renewCommencementDate ?: "",
                onValueChange = remember { NoOpStringListener },
                modifier = Modifier.weight(1f),
                readOnly = true,
                textStyles = secondaryTextStyles,
                label = { Text(text = stringResource(StringResIds.start_date)) },
                placeholder = { Text(text = stringResource(StringResIds.select_start_date)) }
            )
            // selectedItem may be null. remember has no keys, so the handler created on first
            // composition, bound to that calnoLorInfoState and kind 1, is reused on every
            // recomposition.
            JalletiaDropdownField(
                items = dropdownItems,
                selectedItem = calnoLorInfoState.value.renewEndDate,
                onItemSelected = remember { CalnoLorStateHandler(calnoLorInfoState, 1) },
                modifier = Modifier.weight(1f),
                textStyles = secondaryTextStyles,
                label = { Text(text = stringResource(StringResIds.end_date)) },
                placeholder = { Text(text = stringResource(StringResIds.select_end_date)) },
                trailingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) }
            )
        }

        // A null payableAmountResponse leaves out the subtotal, total and surcharge rows. The
        // spacer and the button below still appear.
        payableAmountResponse?.let {
            Row(
                horizontalArrangement = Arrangement.spacedBy(32.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp)
            ) {
                Text(
                    text = stringResource(StringResIds.subtotal),
                    modifier = Modifier.weight(1f),
                    style = secondaryTextStyles.textStyle
                )

                // currencyCode is prefixed with no separator. A null totalPayableAmount leaves
                // only the code: "USD" with no amount shows just "USD".
                Text(
                    text = currencyCode + (it.totalPayableAmount?.let { it1 -> TextFormat.formatDecimal(it1) } ?: ""),
                    style = secondaryTextStyles.textStyle
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(32.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp)
            ) {
                Text(
                    text = stringResource(StringResIds.total_amount_payable),
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.W600,
                    style = secondaryTextStyles.textStyle
                )

                // This row shows the total field, which is separate from the totalPayableAmount
                // shown as subtotal above. Both texts in this row use W600 weight.
                Text(
                    text = currencyCode + (it.total?.let { it1 -> TextFormat.formatDecimal(it1) } ?: ""),
                    fontWeight = FontWeight.W600,
                    style = secondaryTextStyles.textStyle
                )
            }

            // Show the surcharge only when an online payment fee applies
            if (NullableNumbers.orZeroDouble(it.onlinePaymentApplicationFee) > 0) {
                // This text appears only when NullableNumbers.orZeroDouble of the fee is above
                // zero. currencyCode and the formatted fee are passed as two separate format
                // arguments, and the text uses the error style.
                Text(
                    text = stringResource(
                        StringResIds.an_additional_surcharge_of_value_applies_to_payment,
                        currencyCode,
                        it.onlinePaymentApplicationFee?.let { fee -> TextFormat.formatDecimal(fee) } ?: "0"
                    ),
                    modifier = Modifier.padding(top = 4.dp),
                    style = secondaryTextStyles.errorTextStyle
                )
            }
        }
        // This spacer sits outside the let, so the button keeps its 32dp gap whether or not the
        // amounts are shown.
        Spacer(modifier = Modifier.height(32.dp))

        // A click only calls onRenewClick and passes no data. The chosen end date stays in
        // calnoLorInfoState.
        ClickableCard(
            onClick = onRenewClick,
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            contentPadding = PaddingValues(16.dp)
        ) {
            Text(text = stringResource(StringResIds.renew_parking_lot))
        }
    }
}
