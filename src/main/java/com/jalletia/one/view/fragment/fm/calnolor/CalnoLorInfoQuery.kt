/*
 * Puts two unrelated jobs into one function object, chosen by kind. Kind 0 passes a resource and a
 * three-argument callback to the fragment's handleInfoResult and returns Unit. Any other kind
 * reads at most one remote-page row by id and tab from a SQLite connection.
 */
package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoRemotePageEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

internal class CalnoLorInfoQuery(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as CalnoLorFragment).handleInfoResult(input as Resource<*>, payload as Function3<*, *, *, *>)
                return Unit
            }
            else -> {
                // For these kinds, target and payload must be the id and tab strings, and any
                // other type throws ClassCastException.
                val statement = (input as SQLiteConnection).prepare("SELECT * FROM CalnoLorInfoRemotePageEntity WHERE id = ? AND tab = ?")
                try {
                    statement.bindText(1, target as String)
                    statement.bindText(2, payload as String)
                    val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(statement, "id")
                    val _columnIndexOfTab: kotlin.Int = getColumnIndexOrThrow(statement, "tab")
                    val _columnIndexOfPage: kotlin.Int = getColumnIndexOrThrow(statement, "page")
                    val _result: CalnoLorInfoRemotePageEntity?
                    if (statement.step()) {
                        val _tmpId: kotlin.String = statement.getText(_columnIndexOfId)
                        val _tmpTab: kotlin.String = statement.getText(_columnIndexOfTab)
                        val _tmpPage: kotlin.Long = statement.getLong(_columnIndexOfPage)
                        _result = CalnoLorInfoRemotePageEntity(_tmpId,_tmpTab,_tmpPage)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    statement.close()
                }
            }
        }
    }
}
