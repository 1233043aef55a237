/*
 * Composable that passes the car park name to TextKt.b with 8 dp of bottom padding.
 */
package app.calnolor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import androidx.compose.material3.TextKt

class ParkingNameHeader(private val parkingInfo: CalnoLorInfo2) {
  @Composable operator fun invoke() {
    // A null carPark or a null name both fall back to an empty string.
    TextKt.b(text = parkingInfo.carPark?.name ?: "", modifier = Modifier.padding(bottom = 8.dp))
  }
}
