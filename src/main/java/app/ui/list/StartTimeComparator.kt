package app.ui.list

import com.jalletia.one.obtavo.model.ElreRelTimeslot
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Each start time is prefixed with the date before parsing. Unparseable values become 0 and sort
 * first, and elements must be ElreRelTimeslot or the cast throws.
 */
class StartTimeComparator<T>(private val prefix: String) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            parseStartTime((o1 as ElreRelTimeslot).startTime),
            parseStartTime((o2 as ElreRelTimeslot).startTime)
        )
    }

    private fun parseStartTime(startTime: String?): Long = try {
        SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).parse(
            "$prefix, $startTime"
        )?.time ?: 0L
    } catch (e: Exception) {
        0L
    }
}
