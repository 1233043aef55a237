/*
 * Handles a click on one time slot row of a TimeSlotAdapter and turns successive clicks into a
 * contiguous start-to-end range. The selection lives on the adapter in selectedStart and
 * selectedEnd, and each click takes one of four cases: clicking the lone start clears everything,
 * no start sets the start, a start without an end closes the range, and a complete range restarts
 * from the clicked slot. Each case updates the isSelected and isStateChangedProgrammatically flags
 * of timeSlotItems, asks the adapter to redraw the rows it changed, and reports the selected slots
 * through onSelectionRangeChangedListener.updateTimeSlots.
 */
package app.ui.list

import android.view.View
import app.connection.ScanStatusLog
import app.connection.SlotSelectionLog
import kotlin.math.max
import kotlin.math.min

class SlotClickListener(
    private val adapter: TimeSlotAdapter,
    private val clickedItem: TimeSlotAdapter.ItemInfo,
    private val holder: TimeSlotAdapter.TimeSlotViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        val slot = clickedItem.timeSlotInfo
        val listener = adapter.selectionState
        val selectionListener = adapter.onSelectionRangeChangedListener
        val timeSlotItems = adapter.timeSlotItems
        // The start is read once here, and the branches below compare against this snapshot, while
        // selectedEnd is read from the adapter each time.
        val selectedStart = adapter.selectedStart

        // Clicking the lone selected start slot again clears the selection
        if (selectedStart != null && adapter.selectedEnd == null && selectedStart == clickedItem) {
            // Both ends are reset and every row is unselected and redrawn, since any row may have
            // been selected; updateTimeSlots then receives an empty list.
            adapter.selectedStart = null
            adapter.selectedEnd = null
            timeSlotItems.forEach {
                it.isSelected = false
                it.isStateChangedProgrammatically = true
            }
            adapter.notifyItemRangeChanged(0, timeSlotItems.size)
            selectionListener.updateTimeSlots(emptyList(), false, false)
            return
        }

        // Only the clicked row's flags change here, and no notify call is made; the row's time
        // text is activated at the end of onClick. An unavailable slot still becomes the start but
        // stays unselected.
        if (selectedStart == null) {
            // First selection
            clickedItem.isSelected = slot.available
            clickedItem.isStateChangedProgrammatically = false
            adapter.selectedStart = clickedItem

            // With a single item, that one slot is already the whole list, so the selection counts
            // as full.
            val isFullySelected = (timeSlotItems.size == 1)
            selectionListener.updateTimeSlots(listOf(slot), false, isFullySelected)

        } else if (adapter.selectedEnd == null) {
            // Second selection
            clickedItem.isSelected = slot.available
            clickedItem.isStateChangedProgrammatically = false
            adapter.selectedEnd = clickedItem

            // The order of the two clicks does not matter: clicking index 3 and then 1 gives
            // startPos 1 and endPos 3, and subList(1, 4) takes indices 1 to 3 inclusive.
            val startIdx = timeSlotItems.indexOf(adapter.selectedStart)
            val endIdx = timeSlotItems.indexOf(adapter.selectedEnd)
            val startPos = min(startIdx, endIdx)
            val endPos = max(startIdx, endIdx)

            // Get range slots
            val rangeSlots = timeSlotItems.subList(startPos, endPos + 1)

            // The range, and whether every slot in it is available, are reported to selectionState
            // before the selection changes.
            listener.send(SlotSelectionLog(rangeSlots, 1))

            val allAvailable = rangeSlots.all { it.timeSlotInfo.available }

            listener.send(SelectionAvailableLog(allAvailable))

            if (allAvailable) {
                // Select all between start and end
                for (i in startPos + 1 until endPos) {
                    val inBetweenItem = timeSlotItems[i]
                    // Only the slots strictly between the ends are filled here, because the ends
                    // were set by their own clicks.
                    inBetweenItem.isStateChangedProgrammatically = true
                    inBetweenItem.isSelected = inBetweenItem.timeSlotInfo.available
                }
                // Collect the selected slots
                val selectedSlots = timeSlotItems.filter { item -> item.isSelected }.map { it.timeSlotInfo }
                // Redraws only the inner rows: for start 1 and end 3 this is
                // notifyItemRangeChanged(2, 1), and for adjacent ends the count is 0.
                // selectedSlots is taken from every selected row, ends included.
                adapter.notifyItemRangeChanged(startPos + 1, endPos - startPos - 1)

                // The selection is full only when the range runs from the first row to the last,
                // for example 0 to 4 in a five-item list.
                val isFullySelected = (startPos == 0) && (endPos == timeSlotItems.size - 1)
                selectionListener.updateTimeSlots(selectedSlots, false, isFullySelected)
            } else {
                // One or more slots not available, unselect all
                listener.post(ScanStatusLog(1))
                // Any unavailable slot in the range drops the whole selection. updateTimeSlots
                // then gets null slots with its second flag true, and this is the only call that
                // passes true there.
                adapter.selectedStart = null
                adapter.selectedEnd = null
                timeSlotItems.forEach { item ->
                    item.isStateChangedProgrammatically = true
                    item.isSelected = false
                }
                adapter.notifyItemRangeChanged(0, timeSlotItems.size)
                selectionListener.updateTimeSlots(null, true, false)
            }
        } else {
            // Start and end are already set: begin a new selection from the clicked slot
            adapter.selectedStart = clickedItem
            // The clicked slot becomes a fresh start and the only selected row. Here its
            // isStateChangedProgrammatically flag is set to true like every other row's, unlike in
            // the first-selection case.
            adapter.selectedEnd = null
            timeSlotItems.forEach {
                it.isStateChangedProgrammatically = true
                it.isSelected = it == clickedItem
            }
            adapter.notifyItemRangeChanged(0, timeSlotItems.size)
            val isFullySelected = (timeSlotItems.size == 1)
            selectionListener.updateTimeSlots(
                listOf(clickedItem.timeSlotInfo),
                false,
                isFullySelected
            )
        }
        // Update activation state
        holder.timeText.isActivated = slot.available
    }
}
