/*
 * Builds a log line for a qrcode search query, annotating the timestamp inside its SQL with a
 * readable date.
 */
package app.cache

import sqlite.SearchQuery
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class QueryLogMessage(
    private val query: SearchQuery,
    private val timestamp: Long
) : () -> String {

    // Shows the timestamp inside the query together with a readable date.
    override fun invoke(): String {
        val rawSql = query.sql
        val millisString = timestamp.toString()

        var formattedDate = ""
        // A timestamp of 0 leaves the date empty. Otherwise it is formatted in the default time
        // zone.
        if (timestamp != 0L) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            val sdf = SimpleDateFormat("yyyy.MM.dd-HH:mm:ss.SSS", Locale.US)
            formattedDate = sdf.format(calendar.time)
        }

        val replacement = "${timestamp} ($formattedDate)"
        // Every occurrence of the timestamp's digits becomes those digits followed by the date in
        // parentheses.
        val finalSql = rawSql.replace(millisString, replacement)

        return "getCurrentQrCode: query = \"$finalSql\""
    }
}
