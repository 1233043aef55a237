/*
 * Renders the car park name of the given record as one full-width line of text, with 8.dp of space
 * below it.
 */
package app.calnolor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.obtavo.model.CalnoLorInfo2

class ParkingNameContent(
    private val calnoLorInfo: CalnoLorInfo2
) {

    @Composable
    operator fun invoke() {
        // A missing car park or name shows empty text instead of failing.
        Text(
            text = calnoLorInfo.carPark?.name.orEmpty(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
        )
    }
}
