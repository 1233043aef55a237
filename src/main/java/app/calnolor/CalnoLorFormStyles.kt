package app.calnolor

import androidx.compose.ui.text.TextStyle
import app.ui3.AppTextFieldTextStyles
import app.ui3.toFieldTextStyles
import com.jalletia.one.obtavo.model.CalnoLorInfo2

/**
 * The application form's (CalnoLorContent) styles: its fields in the form field styles
 * (CalnoLorScreen2.typography), its section titles and its declaration as the renewal form's.
 */
object CalnoLorFormStyles {
    val textStyles: AppTextFieldTextStyles get() = typography.toFieldTextStyles()
    val labelStyle: TextStyle get() = sectionTitleStyle
    val declarationStyle: TextStyle get() = agreementTextStyle
}

// The application form's names for CalnoLorInfo2's period and second-vehicle fields. The second
// vehicle's type is its category code (the model keeps no other code for it).

internal val CalnoLorInfo2.periodStart: String? get() = startDate
internal val CalnoLorInfo2.periodEnd: String? get() = endDate
internal val CalnoLorInfo2.allowAnotherVehicle: Boolean? get() = withSecondVehicle
internal val CalnoLorInfo2.vehicle2PlateNo: String? get() = secondVehiclePlateNo
internal val CalnoLorInfo2.vehicle2IuNo: String? get() = secondVehicleIuNo

/** copy() under the application form's field names; each one given replaces its model field. */
internal fun CalnoLorInfo2.copy(
    vehiclePlateNo: String? = plateNumber,
    vehicleIuNo: String? = iuNumber,
    allowAnotherVehicle: Boolean? = withSecondVehicle,
    vehicle2PlateNo: String? = secondVehiclePlateNo,
    vehicle2IuNo: String? = secondVehicleIuNo,
    vehicle2Type: String? = secondVehicleCategory,
): CalnoLorInfo2 = copy(
    plateNumber = vehiclePlateNo,
    iuNumber = vehicleIuNo,
    withSecondVehicle = allowAnotherVehicle,
    secondVehiclePlateNo = vehicle2PlateNo,
    secondVehicleIuNo = vehicle2IuNo,
    secondVehicleCategory = vehicle2Type,
)
