package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.jalletia.one.community.model.EventTimeslotInfo

/**
 * An instance is passed where LazyColumn expects its content lambda. It adds exactly one item
 * holding the whole body, so the timeslots are not split into separate lazy items.
 */
class TimeslotListContent(
    private val expandedState: MutableState<Boolean>,
    private val state: WebContentState,
    private val timeslots: List<EventTimeslotInfo>,
    private val onSlotClick: (EventTimeslotInfo) -> Unit,
    private val onRegisterClick: (EventTimeslotInfo) -> Unit,
    private val onLeaveWaitlistClick: (EventTimeslotInfo) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Each call adds that single item again, so one list should invoke it only once.
     */
    override fun invoke(lazyScope: LazyListScope) {
        lazyScope.item {
            TimeslotListBody(
                state = state,
                timeslots = timeslots,
                onSlotClick = onSlotClick,
                onRegisterClick = onRegisterClick,
                onLeaveWaitlistClick = onLeaveWaitlistClick,
                expandedState = expandedState
            )
        }
    }
}
