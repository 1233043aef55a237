/*
 * Declares storage for season-parking info rows filtered by user, office centre, sort direction
 * and tab, and for a page number kept per remote id and tab.
 */
package app.dravifen

import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoRemotePageEntity

interface CalnoLorDao {

    fun insertEntries(entries: ArrayList<CalnoLorInfoDbEntity>)

    fun deleteEntries(userId: Long, officeCentreId: Long, sortDirection: String, tab: String)

    fun pagedEntries(
        userId: Long,
        officeCentreId: Long,
        sortDirection: String,
        tab: String
    ): CalnoLorPagingSource

    suspend fun insertRemotePage(remotePage: CalnoLorInfoRemotePageEntity)

    suspend fun loadRemotePage(remoteId: String, tabName: String): CalnoLorInfoRemotePageEntity?

}
