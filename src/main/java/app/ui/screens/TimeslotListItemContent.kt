/*
 * Renders one row of a lazy timeslot list by looking up the timeslot at the given index and
 * showing it as a card that reports clicks to onItemClick.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalletia.one.community.model.EventTimeslotInfo

@Composable
private fun LazyItemScope.TimeslotListItemContent(
    timeslots: List<EventTimeslotInfo>,
    index: Int,
    onItemClick: (EventTimeslotInfo) -> Unit,
    modifier: Modifier
) {
    // index must lie within timeslots, or this lookup throws.
    val slot = timeslots[index]
    // The caller's modifier is applied after the default full width and vertical padding.
    EventDetailsComposables.TimeslotCard(
        timeslot = slot,
        onCardClick = onItemClick,
        modifier = LazyItemScope.a(
            this,
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .then(modifier)
        )
    )
}
