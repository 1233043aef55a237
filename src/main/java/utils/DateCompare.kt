package utils

import java.util.Calendar
import java.util.Date

/**
 * Whether two dates fall on the same calendar day, and, when compareTime is set, at the same
 * time of day as well.
 */
fun isSameDate(first: Date, second: Date, compareDay: Boolean = true, compareTime: Boolean = false): Boolean {
    val a = Calendar.getInstance().apply { time = first }
    val b = Calendar.getInstance().apply { time = second }
    val sameDay = !compareDay || (a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
        a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR))
    val sameTime = !compareTime || (a.get(Calendar.HOUR_OF_DAY) == b.get(Calendar.HOUR_OF_DAY) &&
        a.get(Calendar.MINUTE) == b.get(Calendar.MINUTE))
    return sameDay && sameTime
}
