/*
 * Provides date helpers built on Calendar in the default time zone, plus formatting and parsing
 * through SimpleDateFormat with Locale.US.
 */
package app.security.crypto

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    fun startOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()

        calendar.time = date

        // Clearing these four fields gives midnight at the start of the same day; truncateTime and
        // isSameDay both depend on this.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar.time
    }

    fun formatMillis(millis: Long, format: String?): String {
        // Zero millis counts as no value and yields an empty string, not the epoch date.
        if(millis == 0L) return ""
        return SimpleDateFormat(format, Locale.US).format(
            Calendar.getInstance().also {
                it.timeInMillis = millis
            }.time
        )
    }

    fun formatDate(format: String?, date: Date?, locale: Locale): String {
        // A null date gives an empty string.
        return date?.let { DateFormatter.format2(format,it, locale) }.orEmpty()
    }

    fun parseDate(value: String?, format: String?): Date? {
        return try {
            // A null value returns null, and any parse failure is caught and also returns null.
            value?.let { SimpleDateFormat(format, Locale.US).parse(it) }
        } catch (e: Exception) {
            null
        }
    }

    fun getField(date: Date, field: Int): Int {
        val calendar = Calendar.getInstance()

        calendar.time = date

        return calendar.get(field)
    }

    fun addDays(date: Date, days: Int): Date =
        Calendar.getInstance().apply {
            time = date
            // Calendar.add carries over into months and years: 30 January plus 3 days gives 2
            // February, and a negative count moves back.
            add(Calendar.DAY_OF_MONTH, days)
        }.time

    fun truncateTime(date: Date): Date = startOfDay(date)

    fun isSameDay(date: Date, other: Date): Boolean = startOfDay(date).time == startOfDay(other).time
}
