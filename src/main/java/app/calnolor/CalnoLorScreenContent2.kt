/*
 * Builds the season parking renewal screen as one scrolling column. The sections run in order:
 * application validity, vehicle details, renewal period, an optional payment summary, proof upload
 * and an agreement checkbox. Display text comes from the read-only calnoLorInfo and
 * payableAmountResponse. The renewal dates are read from calnoLorState. Missing values fall back
 * to empty strings, or to "0" for amounts. Photo handling is passed on to PhotoSelector, so the
 * shown receipt changes only when the caller supplies a new receiptUri.
 */
package app.calnolor

import android.net.Uri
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import res.StringResIds
import app.ui3.JalletiaBoxCheckboxWithCheckmark
import app.ui3.JalletiaTextField
import app.util.formatDecimal
import app.util.formatDoubleTrimmed
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpPayableAmountResponse

/**
 * Renders the season parking renewal form. The only state it writes is the chosen end date in
 * calnoLorState and the agreement checkbox in checkedState; every other change goes out
 * through the callbacks.
 */
class CalnoLorScreenContent2(
    private val calnoLorInfo: CalnoLorInfo2,
    private val payableAmountResponse: SpPayableAmountResponse?,
    private val receiptUri: Uri?,
    private val onUriChanged: (Uri?) -> Unit,
    private val onPickGallery: () -> Unit,
    private val onTakePhoto: () -> Unit,
    private val onRemoveProof: () -> Unit,
    private val options: List<String>,
    private val calnoLorState: MutableState<CalnoLorInfo2>,
    private val currencyCode: String,
    private val proofImage: AnnotatedString,
    private val checkedState: MutableState<Boolean>
) {
        /**
         * Draws the whole screen each time the object is invoked inside composition. Recomposes
         * when calnoLorState or checkedState change, because both are read here.
         */
        @Composable
        operator fun invoke(innerPadding: PaddingValues) {
            // verticalScroll comes before both paddings, so innerPadding and the 16dp sides sit
            // inside the scrolling content and scroll with it rather than framing the viewport.
            val innerModifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(innerPadding).padding(horizontal = 16.dp)
            // Same 24dp bottom gap as paddingModifierBottom24; the two are used in different
            // places.
            val paddingModifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)
            val paddingModifierBottom32 = Modifier.fillMaxWidth().padding(bottom = 32.dp)
            val paddingModifierBottom24 = Modifier.fillMaxWidth().padding(bottom = 24.dp)

            Column(modifier = innerModifier, horizontalAlignment = Alignment.Start) {
                Text(stringResource(StringResIds.application_information), modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp), style = sectionTitleStyle)
                // Null dates become empty strings before formatting, so the resource is still
                // filled; a missing endDate leaves its slot blank rather than hiding the field.
                val startDate = calnoLorInfo.commencementDate
                    ?: ""
                val endDate = calnoLorInfo.endDate
                    ?: ""
                val infoStr = stringResource(StringResIds.valid_from_value_dash_value, startDate, endDate)
                // readOnly plus a no-op onValueChange makes this a display field; the label is
                // drawn by CalnoLorValidityLabel from the whole calnoLorInfo.
                JalletiaTextField.OutlinedTextField(
                    value = infoStr,
                    onValueChange = {},
                    modifier = paddingModifierBottom24,
                    readOnly = true,
                    styles = readOnlyFieldStyles,
                    label = { CalnoLorValidityLabel(calnoLorInfo) },
                )
                Text(text = stringResource(StringResIds.vehicle_info), modifier = paddingModifier, style = sectionTitleStyle)
                // Tries vehicleTypeLabel, then typeLabel, then "". For example, vehicleTypeLabel
                // null and typeLabel "Car" gives "Car".
                val vetr1Type = calnoLorInfo.vehicleTypeLabel
                    ?: calnoLorInfo.typeLabel
                    ?: ""
                val veh1Cat = calnoLorInfo.vehicleCategoryLabel
                    ?: ""
                val veh1Plate = calnoLorInfo.vehiclePlateNo
                    ?: ""
                val veh1IU = calnoLorInfo.vehicleIuNo
                    ?: ""
                // vehicleNumber is the string "1", the card's position label, not taken from the
                // data.
                VehicleCardComponents.VehicleInfoCard(
                    vehicleType = vetr1Type,
                    vehicleNumber = "1",
                    vehicleCategory = veh1Cat,
                    vehiclePlateNumber = veh1Plate,
                    vehicleIUNumber = veh1IU,
                    modifier = Modifier.fillMaxWidth()
                )
                // The comparison with true shows the second card only for true; null and false
                // both skip it.
                if (calnoLorInfo.withSecondVehicle == true) {
                    // Vehicle 2's type uses the same vehicleTypeLabel/typeLabel chain as vehicle
                    // 1; only category, plate and IU come from the secondVehicle fields.
                    val vehType = calnoLorInfo.vehicleTypeLabel
                        ?: calnoLorInfo.typeLabel
                        ?: ""
                    val vehNum = "2"
                    val vehCatName = calnoLorInfo.secondVehicleCategoryLabel
                        ?: ""
                    val vehPlateNum = calnoLorInfo.secondVehiclePlateNo
                        ?: ""
                    val vehIUNum = calnoLorInfo.secondVehicleIuNo
                        ?: ""
                    // The 24dp top padding separates this card from the first.
                    VehicleCardComponents.VehicleInfoCard(
                        vehicleType = vehType,
                        vehicleNumber = vehNum,
                        vehicleCategory = vehCatName,
                        vehiclePlateNumber = vehPlateNum,
                        vehicleIUNumber = vehIUNum,
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp)
                    )
                }
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    stringResource(StringResIds.renew_season_parking_till), modifier = paddingModifierBottom24, style = sectionTitleStyle)
                Row(
                    modifier = paddingModifierBottom32,
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The renewal start date is read from the shared state, not from
                    // calnoLorInfo, and the user cannot edit it.
                    JalletiaTextField.OutlinedTextField(
                        value = calnoLorState.value.renewCommencementDate
                            ?: "",
                        onValueChange = {},
                        modifier = Modifier.weight(1f),
                        readOnly = true,
                        styles = fieldStyles,
                        label = ComposableSingletons2.startDateHint,
                        placeholder = ComposableSingletons2.emptyHint,
                    )
                    // A selection stores a copy with the new nextEndDate into calnoLorState.
                    // Replacing the value, rather than changing it in place, lets Compose see the
                    // new value and recompose the dropdown.
                    JalletiaTextField.DropdownMenu(
                        options = options,
                        value = calnoLorState.value.nextEndDate,
                        onValueChange = { calnoLorState.value = calnoLorState.value.copy(nextEndDate = it) },
                        modifier = Modifier.weight(1f),
                        styles = fieldStyles,
                        label = ComposableSingletons2.endDateHint,
                        placeholder = ComposableSingletons2.monthYearLabel,
                        trailingIcon = ComposableSingletons2.dropdownIcon,
                    )
                }
                // The whole payment summary, including its trailing 20dp spacer, is left out while
                // payableAmountResponse is null.
                payableAmountResponse?.let { payable ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(32.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The label takes weight 1f, which pushes the amount to the row's end.
                        Text(stringResource(StringResIds.subtotal), modifier = Modifier.weight(1f), style = fieldStyles.textStyle)
                        // Currency and amount are joined with no space. A null totalPayableAmount
                        // with currencyCode "$" shows "$0".
                        val amount = payable.totalPayableAmount?.let { formatDecimal(it) } ?: "0"
                        Text(currencyCode + amount, style = fieldStyles.textStyle)
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(32.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(stringResource(StringResIds.total_amount_payable), fontWeight = FontWeight.SemiBold, style = fieldStyles.textStyle)
                            // Shows the tax rate through formatDoubleTrimmed; a null taxRate fills
                            // the resource with "0".
                            Text(
                                stringResource(StringResIds.inclusive_of_value_gst, payable.taxRate?.let { formatDoubleTrimmed(it) } ?: "0"),
                                modifier = Modifier.padding(top = 4.dp),
                                style = fieldStyles.supportingTextStyle
                            )
                        }
                        // The bold total reads payable.total, a separate field from the subtotal's
                        // totalPayableAmount, and falls back to "0" on its own.
                        val totalAmount = payable.total?.let { formatDecimal(it) } ?: "0"
                        Text(currencyCode + totalAmount, fontWeight = FontWeight.SemiBold, style = fieldStyles.textStyle)
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
                Text(stringResource(StringResIds.upload_proof_of_transaction), style = sectionTitleStyle)
                // Passes the current receiptUri and all four callbacks straight through; this
                // class keeps no copy of the selected image.
                PhotoSelector.PhotoSelectorContent(receiptUri, onUriChanged, onPickGallery, onTakePhoto, onRemoveProof, Modifier.fillMaxWidth())
                // The 96dp bottom padding leaves empty space below the agreement row at the end of
                // the scroll.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 32.dp, bottom = 96.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    JalletiaBoxCheckboxWithCheckmark(
                        checked = checkedState.value,
                        onCheckedChange = remember {{ checkedState.value = it }},
                        size = 22.dp)
                    // weight(1f) lets the agreement text take the rest of the row and wrap beside
                    // the checkbox.
                    Text(proofImage, modifier = Modifier.weight(1f), style = agreementTextStyle)
                }
            }
        }

}
