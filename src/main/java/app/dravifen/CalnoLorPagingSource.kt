/*
 * Reads one page of season-parking rows for Room's limit/offset paging. The base class wraps the
 * filter query with LIMIT and OFFSET, and convertRows runs the result on a read-only connection,
 * mapping each row to an entity. The binding function carried by the query fills the filter
 * placeholders before any row is read.
 */
package app.dravifen

import androidx.room.util.performSuspending

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource

class CalnoLorPagingSource(query: RoomRawQuery,
    val dao: CalnoLorDaoImpl,
    db: RoomDatabase, tables: Array<String>) : LimitOffsetPagingSource<CalnoLorInfoDbEntity>(query, db, *tables) {
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<CalnoLorInfoDbEntity> {
        return performSuspending(dao.__db, true, false) { connection ->
            val statement = connection.prepare(limitOffsetQuery.sql)
            // Binding must come after prepare and before the first step, or the filters would run
            // unbound.
            limitOffsetQuery.getBindingFunction().invoke(statement)
            try {
                // Columns are found by name, so the order of SELECT * does not matter, and a
                // missing column throws instead of reading the wrong field.
                val id = getColumnIndexOrThrow(statement, "id")
                val userId = getColumnIndexOrThrow(statement, "userId")
                val officeCentreId = getColumnIndexOrThrow(statement, "officeCentreId")
                val sortDirection = getColumnIndexOrThrow(statement, "sortDirection")
                val tab = getColumnIndexOrThrow(statement, "tab")
                val jsonData = getColumnIndexOrThrow(statement, "jsonData")
                val rows = ArrayList<CalnoLorInfoDbEntity>()
                while (statement.step()) {
                    rows.add(
                        CalnoLorInfoDbEntity(
                            statement.getText(id),
                            statement.getLong(userId),
                            statement.getLong(officeCentreId),
                            statement.getText(sortDirection),
                            statement.getText(tab),
                            if (statement.isNull(jsonData)) null else statement.getText(jsonData),
                        )
                    )
                }
                rows
            } finally {
                // The statement is closed even when a column lookup or row mapping throws.
                statement.close()
            }
        }
    }
}
