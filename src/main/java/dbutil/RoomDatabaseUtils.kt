/*
 * Forwards to Room's internal DBUtil functions, imported under aliases so the wrappers keep Room's
 * own names; @JvmStatic lets Java DAOs call them as static methods.
 */
package dbutil

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.dropFtsSyncTriggers as dropTriggers
import androidx.room.util.performBlocking as perform
import androidx.room.util.query as runQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's DBUtil calls as the hand-written DAOs and open delegates make them. */
object RoomDatabaseUtils {
    /**
     * Hands block a connection from db, read-only or in a transaction as flagged, and returns its
     * result.
     */
    @JvmStatic
    fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        perform(db, isReadOnly, inTransaction, block)

    @JvmStatic
    fun dropFtsSyncTriggers(connection: SQLiteConnection) = dropTriggers(connection)

    @JvmStatic
    fun query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        runQuery(db, sqLiteQuery, maybeCopy)
}
