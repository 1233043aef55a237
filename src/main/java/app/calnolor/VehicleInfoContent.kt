/*
 * Shows a vehicle's details as a padded column of three text lines, each in its own shared style:
 * brand, model and year first, then the plate, then the IU number through a formatted string
 * resource.
 */
package app.calnolor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import androidx.compose.material3.Text as AppText

class VehicleInfoContent(
    private val brand: String,
    private val model: String,
    private val year: String,
    private val plate: String,
    private val iuNumber: String,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // With brand "Alpha", model "Beta" and year "2019", this line reads "Alpha Beta -
            // 2019".
            AppText(
                text = "$brand $model - $year",
                style = VehicleCardComponents.labelStyle,
            )
            AppText(
                text = plate,
                style = VehicleCardComponents.valueStyle,
            )
            // The IU number is the single format argument of the string resource, so the resource
            // decides where the number appears in the line.
            AppText(
                text = stringResource(R.string.vehicle_iu_no_colon_value, iuNumber),
                style = VehicleCardComponents.subtitleStyle,
            )
        }
    }
}
