/*
 * Maps a timeslot to its day label, giving an empty string when the label is null.
 */
package elrerel

import com.jalletia.one.obtavo.model.ElreRelTimeslot

class DayLabelGetter : Function1<ElreRelTimeslot, String> {
    override fun invoke(slot: ElreRelTimeslot): String {
        val dayLabel = slot.dayLabel
        return dayLabel ?: ""
    }
}
