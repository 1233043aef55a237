/*
 * Converts between the CalnoLorInfo2 model and its database row by storing the whole model as a
 * Gson JSON string in jsonData. Both directions log a failure and fall back to null rather than
 * throwing. A row is still built when serialization fails, and reading a row whose JSON cannot be
 * parsed yields null.
 */
package app.dravifen

import com.google.gson.Gson
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import io.github.oshai.kotlinlogging.KotlinLogging

private val log = KotlinLogging.logger {}

fun CalnoLorInfo2.toDbEntity(
    userId: Long,
    officeCentreId: Long,
    sortDirection: String,
    tab: String,
): CalnoLorInfoDbEntity =
try {
    Gson().toJson(this)
} catch (e: Exception) {
    log.error(e) { "Failed map CalnoLorInfo: $this" }
    // A failed serialization still produces a row; only jsonData is null.
    null
}.let {
    CalnoLorInfoDbEntity(
        id = id.toString(),
        userId = userId,
        officeCentreId = officeCentreId,
        sortDirection = sortDirection,
        tab = tab,
        jsonData = it,
    ).also {
        log.debug { "Mapped  CalnoLorInfo to db entity $it" }
    }
}


fun CalnoLorInfoDbEntity.toInfo(): CalnoLorInfo2? =
try {
    // A null jsonData makes Gson return null here.
    Gson().fromJson(jsonData, CalnoLorInfo2::class.java)
} catch (e: Exception) {
    log.error(e) { "Failed parse CalnoLorInfo from: $this" }
    null
}.also {
    log.debug { "Parsed from db entity: $it" }
}
