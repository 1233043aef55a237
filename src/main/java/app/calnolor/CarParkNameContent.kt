/*
 * Shows the entry's car park name as text with 8 dp of padding below it.
 */
package app.calnolor

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import androidx.compose.material3.Text as AppText

/**
 * Feature — Car park section
 */
@Composable
fun CarParkNameContent(parkingInfo: CalnoLorInfo2) {
	// A missing car park or a null name gives empty text.
	val parkingName = parkingInfo.carPark?.name.orEmpty()
	AppText(
		text = parkingName,
		modifier = Modifier.padding(bottom = 8.dp)
	)
}
