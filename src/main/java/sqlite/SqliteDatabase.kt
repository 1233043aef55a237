package sqlite

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import java.io.Closeable

/**
 * A closeable database handle: compiling statements, raw and plain SQL execution, updates, cursor
 * queries, transaction control, lock and open checks, and cache clearing.
 */
interface SqliteDatabase : Closeable {

    fun compileStatement(sql: String): SqliteStatement

    /**
     * Declared to throw SQLException on failure.
     */
    @Throws(SQLException::class)
    fun executeRaw(bindArgs: Array<Any?>)

    /**
     * By default this is no different from beginTransaction. Implementations may override it.
     */
    fun beginTransactionNonExclusive() = beginTransaction()

    fun beginTransaction()

    fun isDatabaseLocked(): Boolean

    fun inTransaction(): Boolean

    fun endTransaction()

    fun setTransactionSuccessful()

    /**
     * Returns an Int, which is typically the number of affected rows.
     */
    fun update(values: ContentValues, whereArgs: Array<Any?>?): Int

    fun query(query: SqliteQuery): Cursor

    fun isOpen(): Boolean

    @Throws(SQLException::class)
    fun execSQL(sql: String)

    fun clearCache()
}
