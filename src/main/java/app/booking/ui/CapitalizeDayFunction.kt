/*
 * Converts a day name to lowercase and then title-cases its first character.
 */
package app.booking.ui

class CapitalizeDayFunction : Function1<String, String> {
    override fun invoke(day: String): String = day.lowercase().replaceFirstChar { c ->
        c.titlecase()
    }
}
