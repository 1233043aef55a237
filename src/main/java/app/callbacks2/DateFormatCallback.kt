/*
 * Formats a date as "dd MMM yyyy" in US locale and passes it on; a null date passes an empty
 * string.
 */
package app.callbacks2

import app.security.crypto.DateFormatter
import java.util.Date
import java.util.Locale

class DateFormatCallback(private val callback: TextSyncCallback) : (Date?) -> Unit {
    override fun invoke(date: Date?) {
        val formatted = date?.let {
            DateFormatter.format("dd MMM yyyy", it, Locale.US)
        } ?: ""
        callback(formatted)
    }
}
