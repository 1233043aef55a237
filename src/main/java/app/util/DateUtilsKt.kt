/*
 * Date arithmetic, parsing, truncation, comparison and relative-day labels, all built on
 * java.util.Calendar in the default time zone, so every result depends on that zone. Each helper
 * loads the receiver into a fresh Calendar and returns a new Date, so the receiver is not changed.
 * truncateTime chains clearField, and isAfterDate, isSameDay and formatRelativeDay compare the
 * truncated values. The top-level wrappers take the date as an argument instead of as a receiver.
 */
@file:JvmName("DateUtilsKt")

package app.util

import app.security.crypto.DateFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.addDays(days: Int): Date =
    Calendar.getInstance().apply {
        time = this@addDays
        add(Calendar.DAY_OF_MONTH, days)
    }.time

fun Date.addMinutes(minutes: Int): Date =
    Calendar.getInstance().apply {
        time = this@addMinutes
        add(Calendar.MINUTE, minutes)
    }.time


/**
 * Month names are read with Locale.US, and any parse failure gives null instead of an exception.
 */
fun String.parseDate(
    pattern: String = "dd MMM yyyy"
): Date? = try {
    SimpleDateFormat(pattern, Locale.US).parse(this)
} catch (e: Exception) {
    null
}

/**
 * Setting HOUR_OF_DAY, MINUTE, SECOND or MILLISECOND to 0 zeroes that part of the clock. For
 * DAY_OF_MONTH, a lenient Calendar would roll a 0 back to the last day of the previous month.
 */
fun Date.clearField(field: Int): Date =
    Calendar.getInstance().apply {
        time = this@clearField
        set(field, 0)
    }.time

/** [clearField] in the plain form (date first) some callers use. */
@JvmName("clearFieldOf")
fun clearField(date: Date, field: Int): Date = date.clearField(field)

/**
 * Keeps the time of day and replaces only the year, month and day.
 */
fun Date.resetToEpoch(): Date =
    Calendar.getInstance().apply {
        time = this@resetToEpoch
        set(Calendar.YEAR, 1970)
        set(Calendar.MONTH, Calendar.JANUARY)
        set(Calendar.DAY_OF_MONTH, 1)
    }.time

/**
 * Example: 14:35:20.500 becomes 00:00:00.000 on the same day.
 */
fun Date.truncateTime(): Date =
    this
        .clearField(Calendar.HOUR_OF_DAY)
        .clearField(Calendar.MINUTE)
        .clearField(Calendar.SECOND)
        .clearField(Calendar.MILLISECOND)


/**
 * A null other gives false. With ignoreTime on, a later hour on the same day is not after; it
 * counts only when orEqual is true.
 */
fun Date.isAfterDate(
    other: Date?,
    ignoreTime: Boolean = true,
    orEqual: Boolean = false
): Boolean {
    if (other == null) return false

    val current = if (ignoreTime) this.truncateTime() else this
    val otherDate = if (ignoreTime) other.truncateTime() else other

    return if (orEqual) {
        current.time >= otherDate.time
    } else {
        current.time > otherDate.time
    }
}

fun Date.isSameDay(other: Date): Boolean {
    return this.truncateTime().time == other.truncateTime().time
}

/**
 * Both ends are inclusive, to the millisecond, and no truncation is done.
 */
fun Date.isBetweenDates(from: Date, to: Date): Boolean {
    return !this.before(from) && !this.after(to)
}

fun Date.formatRelativeDay(pattern: String): String {
    val systemLocale = Locale.getDefault()

    // Non-English system locales skip the English labels and pass pattern, date and locale
    // straight to DateFormatter.format.
    if (systemLocale.language != Locale.ENGLISH.language) {
        return DateFormatter.format(pattern, this, systemLocale)
    }

    val calendar = Calendar.getInstance()
    val today = calendar.apply { time = Date() }.time

    // The shared Calendar is reset to today before each shift, so yesterday and tomorrow are each
    // one day from now and are not chained.
    val yesterday = calendar.apply {
        time = today
        add(Calendar.DAY_OF_MONTH, -1)
    }.time

    val tomorrow = calendar.apply {
        time = today
        add(Calendar.DAY_OF_MONTH, 1)
    }.time

    return when {
        today.isSameDay(this) -> "Today"
        yesterday.isSameDay(this) -> "Yesterday"
        tomorrow.isSameDay(this) -> "Tomorrow"
        else -> SimpleDateFormat(pattern, Locale.US).format(this)
    }
}

/** formatRelativeDay called with the date as its second argument (NotificationObserver). */
fun formatRelativeDay(pattern: String, date: Date): String = date.formatRelativeDay(pattern)

/** truncateTime called with the date as its argument (TemplateLoadLambda). */
@JvmName("truncateTimeOf")
fun truncateTime(date: Date): Date = date.truncateTime()
