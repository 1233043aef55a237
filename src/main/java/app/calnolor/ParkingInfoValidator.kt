/*
 * Checks a parking-info form held in Compose state against a fixed series of rules. It writes the
 * localized message of the first rule that fails into errorState, or null when every rule passes.
 * After a pass it gives the info to onSuccess, clearing the second-vehicle fields unless
 * withSecondVehicle is true, and then calls onDismiss. validate reads the caller-owned states only
 * when it is called.
 */
package app.calnolor

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.model.VehicleType
import res.StringResIds

class ParkingInfoValidator(
    private val context: Context,
    private val onSuccess: (CalnoLorInfo2) -> Unit,
    private val onDismiss: () -> Unit,
    private val timeState: MutableLongState,
    private val infoState: MutableState<CalnoLorInfo2>,
    private val errorState: MutableState<String?>,
) {
    fun validate() {

        // A zero time makes validate do nothing: errorState keeps its earlier value and neither
        // callback runs.
        if (timeState.value == 0L) return

        val info = infoState.value

        // The branches are tried from top to bottom, and only the first match is reported. For
        // example, a null vehicle type together with a null car park shows only the vehicle-type
        // message, so reordering the branches changes which error the user sees.
        errorState.value = when {
            info.vehicleType == null -> {
                context.getString(StringResIds.error_no_vehicle_type)
            }

            info.carPark == null -> {
                context.getString(StringResIds.error_no_carpark)
            }

            info.vehiclePlateNo == null -> {
                context.getString(StringResIds.error_no_plate_number)
            }

            (info.vehicleIuNo?.length ?: 0) < 10 -> {
                // A null IU number counts as length 0 and fails this check. A 9-character number
                // also fails, while any number of 10 or more characters passes whatever its
                // content.
                context.getString(StringResIds.error_vehicle_iu_format)
            }

            // The IU number must start with the prefix of the selected vehicle type
            info.vehicleType == VehicleType.Car.code &&
                info.vehicleIuNo?.firstOrNull() != VehicleType.Car.iuStart.first() -> {
                // Only the first character is compared. Vehicle types other than Car and
                // Motorcycle skip both prefix checks.
                context.getString(StringResIds.error_car_iu_format)
            }

            info.vehicleType == VehicleType.Motorcycle.code &&
                info.vehicleIuNo?.firstOrNull() != VehicleType.Motorcycle.iuStart.first() -> {
                context.getString(StringResIds.error_motorcycle_iu_format)
            }
            info.vehicleCategory == null -> {
                context.getString(StringResIds.error_no_vehicle_category)
            }

            info.commencementDate == null -> {
                context.getString(StringResIds.error_invalid_start_date)
            }

            info.endDate == null -> {
                context.getString(StringResIds.error_invalid_end_date)
            }

            // The second-vehicle rules apply only when withSecondVehicle is exactly true; null or
            // false skips all of them. A missing second plate reuses the first plate's message.
            info.withSecondVehicle == true && info.secondVehiclePlateNo == null -> {
                context.getString(StringResIds.error_no_plate_number)
            }

            info.withSecondVehicle == true && (info.secondVehicleIuNo?.length ?: 0) < 10 -> {
                context.getString(StringResIds.error_vehicle_iu_format)
            }

            // The second IU prefix is matched against vehicleType, the first vehicle's type;
            // the second vehicle's own category is not consulted.
            info.withSecondVehicle == true &&
                info.vehicleType == VehicleType.Car.code &&
                info.secondVehicleIuNo?.firstOrNull() != VehicleType.Car.iuStart.first() -> {
                context.getString(StringResIds.error_car_iu_format)
            }

            info.withSecondVehicle == true &&
                info.vehicleType == VehicleType.Motorcycle.code &&
                info.secondVehicleIuNo?.firstOrNull() != VehicleType.Motorcycle.iuStart.first() -> {
                context.getString(StringResIds.error_motorcycle_iu_format)
            }

            // String equality is case-sensitive, so IU numbers that differ only in letter case are
            // not treated as duplicates.
            info.withSecondVehicle == true &&
                info.vehicleIuNo == info.secondVehicleIuNo && !info.vehicleIuNo.isNullOrBlank() -> {
                context.getString(StringResIds.error_vehicle_iu_duplicate)
            }

            info.withSecondVehicle == true && info.secondVehicleCategory == null -> {
                context.getString(StringResIds.error_no_vehicle_category)
            }


            else -> {
                null
            }
        }

        // The callbacks are reached only when every rule passes, and onSuccess always runs before
        // onDismiss.
        if (errorState.value == null) {
            // When withSecondVehicle is false or null, leftover second-vehicle entries are removed
            // only from the value passed on; infoState itself keeps them.
            onSuccess(
                if (infoState.value.withSecondVehicle == true) infoState.value
                else infoState.value.copy(
                    secondVehicleCategory = null,
                    secondVehicleCategoryLabel = null,
                    secondVehiclePlateNo = null,
                    secondVehicleIuNo = null,
                ),
            )
            onDismiss()
        }
    }
}
