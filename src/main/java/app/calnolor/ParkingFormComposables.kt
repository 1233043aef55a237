/*
 * Holds the parking form's fixed text and icon slots as composable lambdas, so a form can pass
 * them straight into label, placeholder or icon parameters. Each lambda resolves its string or
 * drawable resource only when it is composed, using the current configuration. Several entries
 * repeat the same resource and padding under another name, and the getters at the end map form
 * fields onto those stored lambdas.
 */
package app.calnolor

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.R

internal object ParkingFormComposables {
    /**
     * Unlike the other labels here, this one adds no bottom padding.
     */
    val changeOfVehicleLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.change_of_vehicle),
        )
    }

    /**
     * Labels add 8 dp below their text, while the matching enter and select hints have no padding.
     */
    val vehiclePlateNoLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.vehicle_plate_no),
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }

    val enterVehiclePlateNoHint: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.enter_vehicle_plate_no),
        )
    }

    val vehicleIuNoLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.vehicle_iu_no),
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }

    val enterVehicleIuNoHint: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.enter_vehicle_iu_no),
        )
    }

    val vehicleCategoryLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.vehicle_category),
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }

    val selectVehicleCategoryHint: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.select_vehicle_category),
        )
    }

    /**
     * Same resource and 8 dp padding as vehiclePlateNoLabel, but a separate lambda object, and the
     * second vehicle's plate label returns this one.
     */
    val vehiclePlateNoLabelPadded: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.vehicle_plate_no),
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }

    /**
     * A distinct instance with the same content as enterVehiclePlateNoHint, returned as the second
     * vehicle's plate placeholder.
     */
    val enterVehiclePlateNoHintAlt: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.enter_vehicle_plate_no),
        )
    }

    val vehicleIuNoLabelPadded: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.vehicle_iu_no),
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }

    val enterVehicleIuNoHintAlt: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.enter_vehicle_iu_no),
        )
    }

    /**
     * A null contentDescription gives the chevron no spoken label for accessibility services, so
     * they treat it as decorative.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_topbar_system_chevron_left), contentDescription = null)
    }

    val vehicleCategoryLabelPadded: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.vehicle_category),
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }

    val selectVehicleCategoryHintAlt: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.select_vehicle_category),
        )
    }

    /**
     * The only entry in this object that sets a text style, taken from doneTextStyle.
     */
    val doneButton: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.done),
            style = doneTextStyle,
        )
    }

    val vehicleTypeLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.vehicle_type),
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }

    /**
     * Composes a Text with an empty string, so the slot holds a node but shows no characters. The
     * three empty entries differ only in which field alias returns them.
     */
    val emptyTextFirst: @Composable () -> Unit = {
        Text(
            text = "",
        )
    }

    val carparkLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.carpark),
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }

    val emptyTextSecond: @Composable () -> Unit = {
        Text(
            text = "",
        )
    }

    val calnoLorPeriodLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.season_parking_period),
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }

    val emptyTextThird: @Composable () -> Unit = {
        Text(
            text = "",
        )
    }

    // The application form's (CalnoLorContent) labels and placeholders. The read-only fields'
    // placeholders are the three empty texts, in the form's order; the second vehicle takes the
    // padded / alt set.
    val applicantNameLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.applicant_details))
    }
    /**
     * Each alias is a getter that reads the stored lambda on every access and returns that same
     * object. Because nothing is copied during initialization, reordering the declarations in the
     * object cannot leave an alias holding null.
     */
    val applicantNamePlaceholder: @Composable () -> Unit get() = emptyTextFirst
    val carParkLabel: @Composable () -> Unit get() = carparkLabel
    val carParkPlaceholder: @Composable () -> Unit get() = emptyTextSecond
    val periodLabel: @Composable () -> Unit get() = calnoLorPeriodLabel
    val periodPlaceholder: @Composable () -> Unit get() = emptyTextThird
    val vehiclePlateNoPlaceholder: @Composable () -> Unit get() = enterVehiclePlateNoHint
    val vehicleIuNoPlaceholder: @Composable () -> Unit get() = enterVehicleIuNoHint
    /**
     * A stored lambda, not an alias, for the first vehicle's type placeholder.
     * vehicle2TypePlaceholder returns this same object.
     */
    val vehicleTypePlaceholder: @Composable () -> Unit = {
        Text(text = stringResource(R.string.select_vehicle_type))
    }
    val vehicle2PlateNoLabel: @Composable () -> Unit get() = vehiclePlateNoLabelPadded
    val vehicle2PlateNoPlaceholder: @Composable () -> Unit get() = enterVehiclePlateNoHintAlt
    val vehicle2IuNoLabel: @Composable () -> Unit get() = vehicleIuNoLabelPadded
    val vehicle2IuNoPlaceholder: @Composable () -> Unit get() = enterVehicleIuNoHintAlt
    val vehicle2TypeLabel: @Composable () -> Unit get() = vehicleTypeLabel
    /**
     * Returns the first vehicle's type placeholder itself, since the object defines no alt type
     * placeholder.
     */
    val vehicle2TypePlaceholder: @Composable () -> Unit get() = vehicleTypePlaceholder
}
