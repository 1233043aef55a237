package dao

import app.dravifen.CalnoLorDao
import com.google.gson.Gson
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoRemotePageEntity
import com.jalletia.one.obtavo.model.CalnoLorInfo2

/** The last page fetched for one sort order and tab, 0 when none is stored yet. */
suspend fun CalnoLorDao.fetchRemotePage(sortDirection: String, tab: String): Long =
    loadRemotePage(sortDirection, tab)?.page ?: 0L

/** Stores the last page fetched for one sort order and tab. */
suspend fun CalnoLorDao.insertRemotePage(sortDirection: String, tab: String, page: Long): Unit =
    insertRemotePage(CalnoLorInfoRemotePageEntity(sortDirection, tab, page))

/** One cached row: the record as JSON, keyed by its kind and id, under the user's filter. */
fun toDbEntity(
    info: CalnoLorInfo2,
    propertyId: Long,
    tenantId: Long,
    sortOrderValue: String,
    tabKey: String,
) = CalnoLorInfoDbEntity(
    id = "${info.infoType.name}_${info.id}",
    userId = propertyId,
    officeCentreId = tenantId,
    sortDirection = sortOrderValue,
    tab = tabKey,
    jsonData = Gson().toJson(info),
)
