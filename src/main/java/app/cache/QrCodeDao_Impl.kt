/*
 * Implements QrCodeDao over a RoomDatabase. Each public method builds a handler object and passes
 * it to RoomDatabaseUtils.performBlocking, with the reads passing (true, false) and the writes
 * (false, true). Nested adapters hold the SQL and column binding for inserting, updating and
 * deleting a QrCode. The insert adapter is public so that InsertAllQrCodes can bind rows with it.
 * readQrCode maps the current statement row back to a QrCode by column name.
 */
package app.cache

import androidx.room.RoomDatabase
import com.jalletia.one.qr.model.QrCode
import com.jalletia.one.view.activity.ViewStateDispatcher
import sqlite.SearchQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomRawQuery
import androidx.room.EntityInsertAdapter
import androidx.room.EntityDeleteOrUpdateAdapter
import dbsupport.StatementWrapper
import dbutil.CursorUtil
import dbutil.RoomDatabaseUtils
import androidx.sqlite.SQLiteStatement

class QrCodeDao_Impl(private val database: RoomDatabase) : QrCodeDao {

    /**
     * Read by InsertAllQrCodes, which uses it to bind each entity onto its own prepared insert
     * statement.
     */
    val insertAdapter = QrCodeInsertAdapter()
    private val deleteAdapter = QrCodeDeleteAdapter()
    private val updateAdapter = QrCodeUpdateAdapter()

    private class QrCodeUpdateAdapter : EntityDeleteOrUpdateAdapter<QrCode>() {
        override fun createQuery(): String {
            return "UPDATE OR ABORT `qrcode` SET `id` = ?,`qrCode` = ?,`validFrom` = ?,`validTo` = ?,`userId` = ?,`officeCentreId` = ? WHERE `id` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: QrCode) {
            statement.bindLong(1, entity.id)

            // Each nullable field binds NULL when absent, so optional columns hold SQL NULL rather
            // than a default value.
            entity.qrCode?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            entity.validFrom?.let { statement.bindLong(3, it) } ?: statement.bindNull(3)
            entity.validTo?.let { statement.bindLong(4, it) } ?: statement.bindNull(4)
            entity.userId?.let { statement.bindLong(5, it) } ?: statement.bindNull(5)
            entity.officeCentreId?.let { statement.bindLong(6, it) } ?: statement.bindNull(6)

            // The id is bound twice, at parameter 1 for SET and at parameter 7 for WHERE, so the
            // row is found by its id and keeps it.
            statement.bindLong(7, entity.id)
        }
    }

    private class QrCodeDeleteAdapter : EntityDeleteOrUpdateAdapter<QrCode>() {
        override fun createQuery(): String {
            return "DELETE FROM `qrcode` WHERE `id` = ?"
        }

        override fun bind(statement: SQLiteStatement, entity: QrCode) {
            statement.bindLong(1, entity.id)
        }
    }

    class QrCodeInsertAdapter : EntityInsertAdapter<QrCode>() {
        override fun createQuery(): String {
            // nullif(?, 0) stores NULL for an id of 0, so SQLite assigns the next AUTOINCREMENT
            // id. Any other id is inserted as given.
            return "INSERT OR ABORT INTO `qrcode` (`id`,`qrCode`,`validFrom`,`validTo`,`userId`,`officeCentreId`) VALUES (nullif(?, 0),?,?,?,?,?)"
        }

        public override fun bind(statement: SQLiteStatement, entity: QrCode) {
            statement.bindLong(1, entity.id)

            entity.qrCode?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            entity.validFrom?.let { statement.bindLong(3, it) } ?: statement.bindNull(3)
            entity.validTo?.let { statement.bindLong(4, it) } ?: statement.bindNull(4)
            entity.userId?.let { statement.bindLong(5, it) } ?: statement.bindNull(5)
            entity.officeCentreId?.let { statement.bindLong(6, it) } ?: statement.bindNull(6)
        }
    }

    // === Methods from the interface QrCodeDao ===

    override fun queryQrCodes(query: SearchQuery): List<QrCode> {
        // The query is acquired with zero declared arguments, and its SQL comes straight from the
        // SearchQuery.
        val acquiredQuery = RoomSQLiteQuery.acquire(query.sql, 0)
        val statementWrapper = StatementWrapper(acquiredQuery)
        val sql = acquiredQuery.sql

        // The binder passed to RoomRawQuery hands each statement to a ViewStateDispatcher made
        // from the acquired query.
        val wrappedQuery = RoomRawQuery(
            sql,
            { ViewStateDispatcher(acquiredQuery, 1)(it) }
        )

        val handler = QueryQrCodes(sql, wrappedQuery, this)

        // The cast checks only that the result is a List. Element types are not verified at
        // runtime.
        return RoomDatabaseUtils.performBlocking(
            database,
            true,
            false,
            handler
        ) as List<QrCode>
    }

    override fun insertAll(vararg entities: QrCode): List<Long> {
        // The vararg arrives as an Array and is passed as-is. InsertAllQrCodes returns one id per
        // element.
        val handler = InsertAllQrCodes(this, entities)

        return RoomDatabaseUtils.performBlocking(
            database,
            false,
            true,
            handler
        ) as List<Long>
    }

    override fun countByUserAndOffice(userId: Long, officeCentreId: Long): Long {
        // Runs in the same (true, false) mode as queryQrCodes. The result is the row count, which
        // is 0 when nothing matches.
        val handler = CountByUserAndOffice(userId, officeCentreId)
        return RoomDatabaseUtils.performBlocking(
            database,
            true,
            false,
            handler
        ) as Long
    }

    override fun deleteByUserAndOffice(userId: Long, officeCentreId: Long) {
        // Runs in the (false, true) write mode. The handler returns Unit, so the result is
        // ignored.
        val handler = DeleteByUserAndOffice(userId, officeCentreId)
        RoomDatabaseUtils.performBlocking(
            database,
            false,
            true,
            handler
        )
    }

    companion object {
        /**
         * Reads one QrCode row from the statement's current position.
         */
        @JvmStatic
        fun readQrCode(statement: SQLiteStatement): QrCode {
            // Each index is checked against -1 below, where -1 is treated as a column missing from
            // the result, so a partial projection still maps.
            val idIndex = CursorUtil.getColumnIndex(statement, "id")
            val qrCodeIndex = CursorUtil.getColumnIndex(statement, "qrCode")
            val validFromIndex = CursorUtil.getColumnIndex(statement, "validFrom")
            val validToIndex = CursorUtil.getColumnIndex(statement, "validTo")
            val userIdIndex = CursorUtil.getColumnIndex(statement, "userId")
            val officeCentreIdIndex = CursorUtil.getColumnIndex(statement, "officeCentreId")

            // A missing id column gives 0L. The id is read without a NULL check, which matches the
            // NOT NULL id column in the schema.
            val id = if (idIndex != -1) statement.getLong(idIndex) else 0L
            // Nullable columns become null both when the column is missing and when the stored
            // value is SQL NULL. For example, a row whose validTo is NULL gives validTo = null.
            val qrCode = if (qrCodeIndex != -1 && !statement.isNull(qrCodeIndex))
                statement.getText(qrCodeIndex)
            else null
            val validFrom = if (validFromIndex != -1 && !statement.isNull(validFromIndex))
                statement.getLong(validFromIndex)
            else null
            val validTo = if (validToIndex != -1 && !statement.isNull(validToIndex))
                statement.getLong(validToIndex)
            else null
            val userId = if (userIdIndex != -1 && !statement.isNull(userIdIndex))
                statement.getLong(userIdIndex)
            else null
            val officeCentreId = if (officeCentreIdIndex != -1 && !statement.isNull(officeCentreIdIndex))
                statement.getLong(officeCentreIdIndex)
            else null

            return QrCode(
                id = id,
                qrCode = qrCode,
                validFrom = validFrom,
                validTo = validTo,
                userId = userId,
                officeCentreId = officeCentreId
            )
        }
    }
}
