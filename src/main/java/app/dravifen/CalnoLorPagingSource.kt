package app.dravifen

import androidx.room.RoomDatabase
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.view.activity.LoginPromptLambda
import g7.a0_2

/**
 * Pages over the rows selected by pagedEntries. The query, database and table list come from
 * there.
 */
class CalnoLorPagingSource(query: a0_2,
    val dao: CalnoLorDaoImpl,
    db: RoomDatabase, tables: Array<String>) : l7.h_2<CalnoLorInfoDbEntity>(query, db, tables) {
    override suspend fun e(query: a0_2, itemCount: Int): List<CalnoLorInfoDbEntity> {
        // Rows are read through the DAO's own database.
        return o7.b_2.e(dao.__db, LoginPromptLambda(query, 1), true, false)
    }
}
