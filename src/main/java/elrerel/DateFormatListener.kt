/*
 * Turns a picked date into US-locale "dd MMM yyyy" text for the callback, or empty text when the
 * date is null.
 */
package elrerel

import app.security.crypto.DateFormatter
import java.util.Date
import java.util.Locale

class DateFormatListener(
    val callback: DateSelectCallback
) : Function1<Date?, Unit> {

    override fun invoke(date: Date?) {
        callback.invoke(date?.let { date2 ->
            DateFormatter.format2("dd MMM yyyy", date2, Locale.US)
        } ?: "")
    }
}
