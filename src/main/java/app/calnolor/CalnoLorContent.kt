package app.calnolor

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.jalletia.one.R
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import app.ui3.JalletiaBoxCheckbox
import app.ui3.JalletiaDropdownField
import app.ui3.JalletiaTextField

/**
 * Scrollable body of the season parking form, placed inside the parent Scaffold.
 *
 * Shows the read-only application information, the editable vehicle information,
 * an optional second vehicle, the supporting document picker and the declaration checkbox.
 *
 * @param systemList Options offered in the vehicle type dropdowns.
 * @param selectedVehicleType Selected vehicle type of the first vehicle.
 * @param canAddAnotherVehicle Whether the "allow another vehicle" option is shown.
 * @param selectedVehicle2Type Selected vehicle type of the second vehicle.
 * @param documentUri Currently selected supporting document.
 * @param onDocumentUriChange Callback when the supporting document changes.
 * @param onGalleryClick Callback passed to the document picker.
 * @param onCameraClick Callback passed to the document picker.
 * @param onRemoveClick Callback passed to the document picker.
 * @param calnoLorInfo Season parking application being edited.
 * @param declarationText Text shown next to the declaration checkbox.
 * @param declarationAccepted Whether the declaration checkbox is ticked.
 * @param innerPadding Padding to apply from parent Scaffold.
 */
@Composable
internal fun CalnoLorContent(
    systemList: List<SystemData>,
    selectedVehicleType: MutableState<SystemData?>,
    canAddAnotherVehicle: Boolean,
    selectedVehicle2Type: MutableState<SystemData?>,
    documentUri: Uri?,
    onDocumentUriChange: (Uri?) -> Unit,
    onGalleryClick: () -> Unit,
    onCameraClick: () -> Unit,
    onRemoveClick: () -> Unit,
    calnoLorInfo: MutableState<CalnoLorInfo2>,
    declarationText: AnnotatedString,
    declarationAccepted: MutableState<Boolean>,
    innerPadding: PaddingValues,
) {
    // Modifiers are immutable, so each field's padding call builds a new chain on this full-width
    // base. Adding padding for one field never affects the others.
    val modifier = Modifier.fillMaxWidth()
    // One style set is shared by every field in the form, which keeps the read-only and editable
    // fields looking the same.
    val textStyles = CalnoLorFormStyles.textStyles

    // Padding comes after verticalScroll, so the Scaffold insets and side margins sit inside the
    // scrolled content. The viewport itself is not shrunk, and the insets scroll away with the
    // form.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(innerPadding)
            .padding(horizontal = 16.dp)
    ) {
        // Application information section header
        Text(
            text = stringResource(R.string.application_information),
            modifier = modifier.padding(bottom = 24.dp),
            style = CalnoLorFormStyles.labelStyle
        )

        // Applicant (read-only)
        JalletiaTextField(
            value = calnoLorInfo.value.applicantName ?: "",
            onValueChange = { },
            modifier = modifier.padding(bottom = 32.dp),
            readOnly = true,
            textStyles = textStyles,
            label = ParkingFormComposables.applicantNameLabel,
            placeholder = ParkingFormComposables.applicantNamePlaceholder
        )

        // Car park (read-only)
        val carParkName = calnoLorInfo.value.carPark?.name ?: ""
        // Empty when either carPark or its name is null.
        JalletiaTextField(
            value = carParkName,
            onValueChange = { },
            modifier = modifier.padding(bottom = 32.dp),
            readOnly = true,
            textStyles = textStyles,
            label = ParkingFormComposables.carParkLabel,
            placeholder = ParkingFormComposables.carParkPlaceholder
        )

        // Parking period (read-only), both ends joined with " - "
        val periodDisplay = listOfNotNull(
            calnoLorInfo.value.periodStart,
            calnoLorInfo.value.periodEnd
        ).joinToString(" - ")
        // Null ends are dropped before joining. With both ends set this reads "start - end". With
        // one end it shows that value alone, with no separator. With neither it is empty, so the
        // placeholder appears.
        JalletiaTextField(
            value = periodDisplay,
            onValueChange = { },
            modifier = modifier.padding(bottom = 32.dp),
            readOnly = true,
            textStyles = textStyles,
            label = ParkingFormComposables.periodLabel,
            placeholder = ParkingFormComposables.periodPlaceholder
        )

        // Vehicle Information section
        Text(
            text = stringResource(R.string.vehicle_info),
            modifier = modifier.padding(bottom = 24.dp),
            style = CalnoLorFormStyles.labelStyle
        )

        // Vehicle Plate Number
        JalletiaTextField(
            value = calnoLorInfo.value.vehiclePlateNo ?: "",
            onValueChange = {
                calnoLorInfo.value = calnoLorInfo.value.copy(vehiclePlateNo = it)
            },
            modifier = modifier.padding(bottom = 32.dp),
            textStyles = textStyles,
            label = ParkingFormComposables.vehiclePlateNoLabel,
            placeholder = ParkingFormComposables.vehiclePlateNoPlaceholder
        )

        // Vehicle IU Number (numeric, up to 10 characters)
        JalletiaTextField(
            value = calnoLorInfo.value.vehicleIuNo ?: "",
            onValueChange = {
                calnoLorInfo.value = calnoLorInfo.value.copy(vehicleIuNo = it)
            },
            modifier = modifier.padding(bottom = 32.dp),
            textStyles = textStyles,
            label = ParkingFormComposables.vehicleIuNoLabel,
            placeholder = ParkingFormComposables.vehicleIuNoPlaceholder,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            maxLength = 10
        )

        // Vehicle Type
        JalletiaDropdownField(
            items = systemList,
            selectedItem = selectedVehicleType.value,
            onItemSelected = {
                selectedVehicleType.value = it
                calnoLorInfo.value = calnoLorInfo.value.copy(vehicleType = it.value)
            },
            modifier = modifier.padding(bottom = 32.dp),
            itemLabel = { it.name.orEmpty() },
            itemValue = { it.value.orEmpty() },
            textStyles = textStyles,
            label = ParkingFormComposables.vehicleTypeLabel,
            placeholder = ParkingFormComposables.vehicleTypePlaceholder
        )

        // Hiding this block, or unticking the checkbox, leaves allowAnotherVehicle and the
        // vehicle2 fields in calnoLorInfo exactly as they were. Nothing here clears them.
        if (canAddAnotherVehicle) {
            // Allow Another Vehicle checkbox, the whole row toggles it
            Row(
                modifier = modifier
                    .padding(bottom = 32.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .clickable {
                        // Null counts as unticked, so the first tap on a row whose flag is still
                        // null sets it to true rather than leaving it null.
                        calnoLorInfo.value = calnoLorInfo.value.copy(
                            allowAnotherVehicle = calnoLorInfo.value.allowAnotherVehicle != true
                        )
                    },
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A tap on the box itself goes to onCheckedChange and sets the value directly. A
                // tap elsewhere in the row goes to the row's clickable toggle. Both write the same
                // field, so the two paths stay in step.
                Checkbox(
                    checked = calnoLorInfo.value.allowAnotherVehicle ?: false,
                    onCheckedChange = {
                        calnoLorInfo.value = calnoLorInfo.value.copy(allowAnotherVehicle = it)
                    }
                )
                // Takes the remaining row width after the checkbox and the 24dp gap, so the label
                // wraps instead of overflowing.
                Text(
                    text = stringResource(R.string.allow_another_vehicle),
                    modifier = Modifier.weight(1f),
                    style = textStyles.textStyle
                )
            }

            // Second Vehicle Info section (conditional)
            if (calnoLorInfo.value.allowAnotherVehicle == true) {
                // Only an explicit true shows the second vehicle fields. Null is treated as off,
                // the same as in the checkbox above.
                Text(
                    text = stringResource(R.string.vehicle2_info),
                    modifier = modifier.padding(bottom = 32.dp),
                    style = CalnoLorFormStyles.labelStyle
                )

                // Second Vehicle Plate Number
                JalletiaTextField(
                    value = calnoLorInfo.value.vehicle2PlateNo ?: "",
                    onValueChange = {
                        calnoLorInfo.value = calnoLorInfo.value.copy(vehicle2PlateNo = it)
                    },
                    modifier = modifier.padding(bottom = 32.dp),
                    textStyles = textStyles,
                    label = ParkingFormComposables.vehicle2PlateNoLabel,
                    placeholder = ParkingFormComposables.vehicle2PlateNoPlaceholder
                )

                // Second Vehicle IU Number (numeric, up to 10 characters)
                JalletiaTextField(
                    value = calnoLorInfo.value.vehicle2IuNo ?: "",
                    onValueChange = {
                        calnoLorInfo.value = calnoLorInfo.value.copy(vehicle2IuNo = it)
                    },
                    modifier = modifier.padding(bottom = 32.dp),
                    textStyles = textStyles,
                    label = ParkingFormComposables.vehicle2IuNoLabel,
                    placeholder = ParkingFormComposables.vehicle2IuNoPlaceholder,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    maxLength = 10
                )

                // Second Vehicle Type
                JalletiaDropdownField(
                    items = systemList,
                    selectedItem = selectedVehicle2Type.value,
                    onItemSelected = {
                        selectedVehicle2Type.value = it
                        calnoLorInfo.value = calnoLorInfo.value.copy(vehicle2Type = it.value)
                    },
                    modifier = modifier.padding(bottom = 32.dp),
                    itemLabel = { it.name.orEmpty() },
                    itemValue = { it.value.orEmpty() },
                    textStyles = textStyles,
                    label = ParkingFormComposables.vehicle2TypeLabel,
                    placeholder = ParkingFormComposables.vehicle2TypePlaceholder
                )
            }
        }

        // Upload Supporting Documents (Optional)
        Text(
            text = stringResource(R.string.upload_supporting_documents_opt),
            modifier = modifier,
            style = CalnoLorFormStyles.labelStyle
        )
        // The arguments are positional, so their order must match PhotoSelectorContent's parameter
        // list. The document Uri is owned by the caller and passed straight through; this
        // composable never stores it.
        PhotoSelector.PhotoSelectorContent(
            documentUri,
            onDocumentUriChange,
            onGalleryClick,
            onCameraClick,
            onRemoveClick,
            Modifier.fillMaxWidth()
        )

        // Declaration checkbox
        Row(
            modifier = modifier.padding(top = 32.dp, bottom = 96.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The accepted flag lives in the caller's state. This only writes what the checkbox
            // reports.
            JalletiaBoxCheckbox(
                checked = declarationAccepted.value,
                onCheckedChange = { declarationAccepted.value = it },
                size = 22
            )
            // weight(1f) gives the declaration whatever width the checkbox leaves, so long text
            // wraps beside the box rather than pushing it off screen.
            Text(
                text = declarationText,
                modifier = Modifier.weight(1f),
                style = CalnoLorFormStyles.declarationStyle
            )
        }
    }
}
