/*
 * Two Compose forms for season parking that hold no state of their own: every field reads a
 * MutableState passed in by the caller and writes back a copy of CalnoLorInfo2.
 * CalnoLorDetailsContent2 drives the new-application form and reloads the commencement dates
 * whenever the chosen car park changes. CalnoLorFormComposable drives the change-of-vehicle form
 * and uses VehicleFields once for the first vehicle and again for the optional second one. Every
 * single-choice list is built from Choice rows, and a row counts as selected when its code or id
 * equals the stored one, not when it is the same object.
 */
package app.calnolor

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.jalletia.one.R
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.SpCarParkInfo
import com.jalletia.one.obtavo.model.SpPayableAmountResponse

/**
 * The fields of the new season parking form (CalnoLorContent): vehicle type, plate and IU numbers,
 * vehicle category, car park, commencement date and period, the payable amount and the terms. Every
 * choice is written into infoState.
 */
@Composable
fun CalnoLorDetailsContent2(
    vehicleTypes: List<SystemData>,
    selectedType: MutableState<SystemData?>,
    infoState: MutableState<CalnoLorInfo2>,
    carParks: List<SpCarParkInfo>,
    vehicleCategories: List<SystemData>,
    selectedCategory: MutableState<SystemData?>,
    selectedCat2: MutableState<SystemData?>,
    response: SpPayableAmountResponse?,
    carParkUnavailable: MutableState<Boolean>,
    endDates: List<String>,
    startDateOptions: MutableState<List<String>>,
    currencySymbol: String,
    termsText: AnnotatedString,
    showErrors: MutableState<Boolean>,
) {
    // info is read once per composition for display, but every write lambda reads infoState.value
    // again when it fires, so two edits made before the next recomposition each build on the
    // latest copy and neither is lost.
    val info = infoState.value
    // The chosen car park's commencement dates; the first becomes the default start date.
    LaunchedEffect(info.carPark) { LoadCommencementDates(infoState, startDateOptions)(this) }
    // CalnoLorContent passes no scaffold padding: the fields start below the 64dp top bar.
    Column(Modifier.fillMaxSize().padding(top = 64.dp, start = 16.dp, end = 16.dp).verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.vehicle_type))
        for (type in vehicleTypes) {
            Choice(type.label.orEmpty(), selectedType.value?.code == type.code) {
                selectedType.value = type
                // selectedType and the code and label in infoState are updated together, so the
                // radio row and the submitted data stay in agreement.
                infoState.value = infoState.value.copy(vehicleType = type.code, vehicleTypeLabel = type.label)
            }
        }
        // The plate is stored uppercased on every keystroke, so typing "sba1234" stores "SBA1234";
        // the field shows an error only once the caller sets showErrors and the plate is still
        // null or blank.
        OutlinedTextField(
            value = info.plateNumber.orEmpty(),
            onValueChange = { infoState.value = infoState.value.copy(plateNumber = it.uppercase()) },
            label = { Text(stringResource(R.string.vehicle_plate_no)) },
            isError = showErrors.value && info.plateNumber.isNullOrBlank(),
            modifier = Modifier.fillMaxWidth(),
        )
        // The IU number is stored exactly as typed here, with no digit filter, unlike the IU field
        // in VehicleFields.
        OutlinedTextField(
            value = info.iuNumber.orEmpty(),
            onValueChange = { infoState.value = infoState.value.copy(iuNumber = it) },
            label = { Text(stringResource(R.string.vehicle_iu_no)) },
            modifier = Modifier.fillMaxWidth(),
        )
        Text(stringResource(R.string.vehicle_category))
        for (category in vehicleCategories) {
            Choice(category.label.orEmpty(), selectedCategory.value?.code == category.code) {
                selectedCategory.value = category
                infoState.value = infoState.value.copy(vehicleCategory = category.code, vehicleCategoryLabel = category.label)
            }
        }
        Text(stringResource(R.string.carpark))
        for (carPark in carParks) {
            // Picking a car park also clears endDate, so a period chosen under the previous car
            // park is not kept; the change to info.carPark restarts the LaunchedEffect above.
            Choice(carPark.name, info.carPark?.id == carPark.id) {
                infoState.value = infoState.value.copy(carPark = carPark, carParkName = carPark.name, endDate = null)
            }
        }
        // carParkUnavailable is only read here; the caller decides when the prompt shows.
        if (carParkUnavailable.value) Text(stringResource(R.string.please_select_carpark))
        Text(stringResource(R.string.start_date))
        // When startDateOptions is empty, no start date can be picked, for example before a car
        // park is chosen or while its dates are still loading.
        for (date in startDateOptions.value) {
            Choice(date, info.startDate == date) { infoState.value = infoState.value.copy(startDate = date) }
        }
        Text(stringResource(R.string.season_parking_period))
        // The period options come from the caller through endDates; clearing endDate on a car park
        // change means none of them is marked until the user picks again.
        for (date in endDates) {
            Choice(date, info.endDate == date) { infoState.value = infoState.value.copy(endDate = date) }
        }
        // The total shows only when both the response and its totalPayableAmount are non-null; it
        // prints the symbol, a space and the amount to two decimals, so 12.5 becomes "… 12.50" in
        // the default locale.
        response?.totalPayableAmount?.let { amount ->
            Text(stringResource(R.string.total_amount_payable))
            Text("$currencySymbol %.2f".format(amount))
        }
        Text(termsText, Modifier.padding(vertical = 16.dp))
    }
}

/**
 * The fields of the change-of-vehicle form (CalnoLorForm): the new vehicle's plate and IU numbers and
 * category, the second vehicle's where the car park allows one, the supporting document (picked
 * from the gallery or taken with the camera) and the terms, whose box [tncAccepted] follows. Every
 * entry is written into parkingInfoState.
 */
@Composable
fun CalnoLorFormComposable(
    vehicleCategories: List<SystemData>,
    selectedVehicleCategory: MutableState<SystemData?>,
    additionalVehicleRequested: Boolean,
    secondVehicleCategory: MutableState<SystemData?>,
    uri: Uri?,
    onImageClick: (CalnoLorInfo2) -> Unit,
    onRemoveImage: () -> Unit,
    onGallery: () -> Unit,
    onCamera: () -> Unit,
    parkingInfoState: MutableState<CalnoLorInfo2>,
    tncText: AnnotatedString,
    tncAccepted: MutableState<Boolean>,
) {
    val info = parkingInfoState.value
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
        // The first vehicle's IU number and category go into the main CalnoLorInfo2 fields; its
        // plate text goes to PlateTextCallback.
        VehicleFields(info.plateNumber, info.iuNumber, vehicleCategories, selectedVehicleCategory,
            onPlate = PlateTextCallback(0, parkingInfoState),
            onIu = { parkingInfoState.value = parkingInfoState.value.copy(iuNumber = it) },
            onCategory = { parkingInfoState.value = parkingInfoState.value.copy(vehicleCategory = it.code, vehicleCategoryLabel = it.label) })
        // The second vehicle's fields appear only when additionalVehicleRequested is true, and
        // they write the secondVehicle fields, uppercasing the plate the same way.
        if (additionalVehicleRequested) {
            VehicleFields(info.secondVehiclePlateNo, info.secondVehicleIuNo, vehicleCategories, secondVehicleCategory,
                onPlate = { parkingInfoState.value = parkingInfoState.value.copy(secondVehiclePlateNo = it.uppercase()) },
                onIu = { parkingInfoState.value = parkingInfoState.value.copy(secondVehicleIuNo = it) },
                onCategory = { parkingInfoState.value = parkingInfoState.value.copy(secondVehicleCategory = it.code, secondVehicleCategoryLabel = it.label) })
        }
        Text(stringResource(R.string.supporting_documents))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Without a document the user chooses gallery or camera; once a uri exists those
            // buttons give way to its file name and a remove button, so at most one document is
            // shown.
            if (uri == null) {
                TextButton(onGallery) { Text(stringResource(R.string.gallery)) }
                TextButton(onCamera) { Text(stringResource(R.string.camera)) }
            } else {
                // The tap passes parkingInfoState.value as it is at tap time, not the info read
                // during composition.
                Text(uri.lastPathSegment.orEmpty(), Modifier.clickable { onImageClick(parkingInfoState.value) })
                TextButton(onRemoveImage) { Text(stringResource(R.string.remove)) }
            }
        }
        // The whole row carries the toggle, and the Checkbox gets a null listener, so one tap
        // flips tncAccepted exactly once.
        Row(Modifier.toggleable(tncAccepted.value) { tncAccepted.value = it }, verticalAlignment = Alignment.CenterVertically) {
            Checkbox(tncAccepted.value, null)
            Text(tncText)
        }
    }
}

/** One vehicle's plate and IU numbers (digits only) and its category, the chosen one held in selectedCategory. */
@Composable
private fun VehicleFields(
    plateNo: String?,
    iuNo: String?,
    categories: List<SystemData>,
    selectedCategory: MutableState<SystemData?>,
    onPlate: (String) -> Unit,
    onIu: (String) -> Unit,
    onCategory: (SystemData) -> Unit,
) {
    OutlinedTextField(
        value = plateNo.orEmpty(),
        onValueChange = onPlate,
        label = { Text(stringResource(R.string.vehicle_plate_no)) },
        modifier = Modifier.fillMaxWidth(),
    )
    OutlinedTextField(
        value = iuNo.orEmpty(),
        onValueChange = { if (digitsOnlyPattern.matches(it)) onIu(it) },
        label = { Text(stringResource(R.string.vehicle_iu_no)) },
        modifier = Modifier.fillMaxWidth(),
    )
    Text(stringResource(R.string.vehicle_category))
    for (category in categories) {
        Choice(category.label.orEmpty(), selectedCategory.value?.code == category.code) {
            // selectedCategory is set before onCategory runs, so the radio mark and the stored
            // category code change in the same click.
            selectedCategory.value = category
            onCategory(category)
        }
    }
}

/** One option of a list: a radio button and its label, the whole row tappable. */
@Composable
private fun Choice(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().selectable(selected, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        // The RadioButton has no click handler of its own, so the selectable row is the single
        // click target and a tap is never handled twice.
        RadioButton(selected, onClick = null)
        Text(label)
    }
}
