/*
 * Orders extension timeslots for the SortedList, first by the order value of each slot's day and
 * then, within one day, by start time. Start times become today-dated timestamps and are compared
 * in milliseconds. Two items are the same only when equals holds, and their contents match when
 * their ids are equal.
 */
package app.ui.list

import androidx.recyclerview.widget.SortedListAdapterCallback
import com.jalletia.one.obtavo.model.ElreRelTimeslot
import app.security.crypto.DateFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExtensionTimeslotComparator(adapter: ExtensionTimeslotAdapter?) : SortedListAdapterCallback<ElreRelTimeslot>(adapter) {
    override fun compare(o1: ElreRelTimeslot?, o2: ElreRelTimeslot?): Int {
        // A null slot or null day counts as order 0. For example, day orders 1 and 3 give -2,
        // which puts the first slot ahead.
        if (o1?.getDayEnum() != o2?.getDayEnum()) {
            return (o1?.getDayEnum()?.order ?: 0) - (o2?.getDayEnum()?.order ?: 0)
        }
        // On the same day, both start times are parsed against today's date, so only the time of
        // day decides. For example, 09:30 AM vs 02:00 PM gives -1.
        val currentDate = DateFormatter.format2("dd MMM yy", Date(), Locale.US)
        return extractDateTime(currentDate, o1).let { st1 ->
            extractDateTime(currentDate, o2).let { st2 ->
                st1.compareTo(st2)
            }
        }
    }

    override fun areItemsTheSame(oldItem: ElreRelTimeslot?, newItem: ElreRelTimeslot?): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: ElreRelTimeslot?, newItem: ElreRelTimeslot?): Boolean =
        oldItem?.id == newItem?.id

    /**
     * A null or unparseable start time makes the parse throw or return null, and both give 0. Such
     * a slot sorts ahead of every parseable slot on the same day.
     */
    private fun extractDateTime(date: String, timeslot: ElreRelTimeslot?): Long = try {
        SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).parse(
            "$date, ${timeslot?.startTime}"
        )?.time ?: 0L
    } catch (e: Exception) {
        0L
    }
}
