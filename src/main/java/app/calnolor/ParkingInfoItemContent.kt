/*
 * Draws one parking entry as a card. The page index, fixed when the instance is built, picks the
 * arrow and the click action. Every click action is given onStatusChange and the entry.
 */
package app.calnolor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.view.fragment.community.events.StatusObserver

class ParkingInfoItemContent(
	private val pageIndex: Int,
	private val onStatusChange: (CalnoLorInfo2, Boolean) -> Unit,
) : @Composable (CalnoLorInfo2) -> Unit {
	@Composable
	override fun invoke(parkingInfo: CalnoLorInfo2) {
		// Only indexes 0, 1 and 2 draw a card; any other index draws nothing. Only page 2 shows
		// the arrow.
		when (pageIndex) {
			// Page 0 passes its own index on to BelbeToDispatcher.
			0 -> calnoLorCard(
				info = parkingInfo,
				showArrow = false,
				modifier = Modifier.fillMaxWidth(),
				onClick = BelbeToDispatcher(
					pageIndex = pageIndex,
					onStatusChange = onStatusChange,
					parkingInfo = parkingInfo
				)
			)

			1 -> calnoLorCard(
				info = parkingInfo,
				showArrow = false,
				modifier = Modifier.fillMaxWidth(),
				onClick = CalnoLorSelectAction(onStatusChange, parkingInfo)
			)

			// StatusObserver receives the constant 1 here, not pageIndex.
			2 -> calnoLorCard(
				info = parkingInfo,
				showArrow = true,
				modifier = Modifier.fillMaxWidth(),
				onClick = StatusObserver(1, onStatusChange, parkingInfo)
			)
		}
	}
}
