/*
 * Acts as a function object whose branch is picked by selector: 0 attaches a deferred login-prompt
 * message to a LogBuilder, and any other value runs a RoomRawQuery on an SQLiteConnection and maps
 * every result row to a CalnoLorInfoDbEntity. The target and the argument are untyped and cast per
 * branch, so a caller must pair each selector with matching objects or a ClassCastException
 * follows.
 */
package com.jalletia.one.view.activity

import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.view.utils.SecurityGuardManager
import androidx.sqlite.SQLiteConnection
import dbutil.CursorUtil
import app.session.LogBuilder
import androidx.room.RoomRawQuery

class CalnoLorLoader(
    val target: Any?,
    val selector: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val messageResId = target as SecurityGuardManager.LoginPromptResult
                val logBuilder = p1 as LogBuilder
                // LoggingSupplier is built inside the lambda, so nothing is created here; the text
                // is only produced when the lambda is called.
                logBuilder.setMessage { LoggingSupplier(messageResId, 0)().toString() }
                Unit
            }
            else -> {
                val info = target as RoomRawQuery
                val db = p1 as SQLiteConnection
                val st = db.prepare(info.sql)
                // Bindings go on after prepare and before the first step, because step is what
                // executes the statement.
                info.getBindingFunction().invoke(st)
                val dest = mutableListOf<CalnoLorInfoDbEntity>()
                try {
                    // Indexes are looked up once by column name, so the select's column order does
                    // not matter; the loop then reads by index.
                    val _columnIndexOfId = CursorUtil.getColumnIndex(st, "id")
                    val _columnIndexOfUserId = CursorUtil.getColumnIndex(st, "userId")
                    val _columnIndexOfOfficeCentreId = CursorUtil.getColumnIndex(st, "officeCentreId")
                    val _columnIndexOfSortDirection = CursorUtil.getColumnIndex(st, "sortDirection")
                    val _columnIndexOfTab = CursorUtil.getColumnIndex(st, "tab")
                    val _columnIndexOfJsonData = CursorUtil.getColumnIndex(st, "jsonData")
                    // Each step moves to the next row and returns false after the last, so a query
                    // with no rows returns an empty list.
                    while (st.step()) {
                        val _item: CalnoLorInfoDbEntity
                        val _tmpId: String
                        _tmpId = st.getText(_columnIndexOfId)
                        val _tmpUserId: Long
                        _tmpUserId = st.getLong(_columnIndexOfUserId)
                        val _tmpOfficeCentreId: Long
                        _tmpOfficeCentreId = st.getLong(_columnIndexOfOfficeCentreId)
                        val _tmpSortDirection: String
                        _tmpSortDirection = st.getText(_columnIndexOfSortDirection)
                        val _tmpTab: String
                        _tmpTab = st.getText(_columnIndexOfTab)
                        val _tmpJsonData: String?
                        if (st.isNull(_columnIndexOfJsonData)) {
                            _tmpJsonData = null
                        } else {
                            _tmpJsonData = st.getText(_columnIndexOfJsonData)
                        }
                        _item = CalnoLorInfoDbEntity(_tmpId,
                            _tmpUserId,
                            _tmpOfficeCentreId,
                            _tmpSortDirection,
                            _tmpTab,
                            _tmpJsonData)
                        dest.add(_item)
                    }
                } finally {
                    // Closing in finally releases the statement even if a read or the entity
                    // constructor throws.
                    st.close()
                }
                dest
            }
        }
    }
}
