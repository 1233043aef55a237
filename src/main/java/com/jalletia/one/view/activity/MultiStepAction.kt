/*
 * Dispatches on an integer kind fixed at construction and treats target and the single argument as
 * a different type in each case. Kind 0 logs a login type, kind 1 calls createOpenHelper on a
 * RoomDatabase by reflection, kind 2 runs a stored block, kind 3 runs a raw Room query into
 * questionnaire template entities, and any other kind shows an error snackbar for a fragment.
 * Passing the wrong argument type for the chosen kind ends in a ClassCastException.
 */
package com.jalletia.one.view.activity

import androidx.room.RoomDatabase
import androidx.room.DatabaseConfiguration
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity
import com.jalletia.one.utils.LoginType
import androidx.sqlite.SQLiteConnection
import dbutil.CursorUtil
import app.session.LogBuilder
import androidx.room.RoomRawQuery
import query.bind
import app.questionnaire2.QuestionnaireTemplateRepository
import com.jalletia.one.view.fragment.BaseFragment
import java.util.ArrayList

class MultiStepAction(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Only the query is kept, as target, with kind 3.
     */
    constructor(query: RoomRawQuery, repository: QuestionnaireTemplateRepository) : this(query, 3)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val loginType = target as LoginType
                val logger = p1 as LogBuilder
                logger.setMessage { "Login type: $loginType" }
                return Unit
            }
            1 -> {
                // isAccessible is set so the reflective call can reach createOpenHelper from
                // outside RoomDatabase's subclasses.
                target as RoomDatabase
                // p1 must be a DatabaseConfiguration; the result of createOpenHelper is returned as is.
                return RoomDatabase::class.java.getDeclaredMethod("createOpenHelper", DatabaseConfiguration::class.java)
                    .apply { isAccessible = true }.invoke(target, p1 as DatabaseConfiguration)
            }
            2 -> {
                val block = target as () -> Unit
                // The cast only checks the argument type; the throwable itself is not used, and
                // block runs for any Throwable.
                p1 as Throwable
                block()
                return Unit
            }
            3 -> {
                target as RoomRawQuery
                val conn = p1 as SQLiteConnection
                val stmt = conn.prepare(target.sql)
                // The query's arguments are bound after prepare and before the first step, so
                // every row is read with them in place.
                target.bind(stmt)
                try {
                    // Each index is looked up once, before the loop; a missing column throws here,
                    // and the finally block still closes the statement.
                    val idIdx = CursorUtil.getColumnIndexOrThrow(stmt, "id")
                    val userIdIdx = CursorUtil.getColumnIndexOrThrow(stmt, "userId")
                    val officeCentreIdIdx = CursorUtil.getColumnIndexOrThrow(stmt, "officeCentreId")
                    val templateTypeIdx = CursorUtil.getColumnIndexOrThrow(stmt, "templateType")
                    val isResponseIdx = CursorUtil.getColumnIndexOrThrow(stmt, "isResponse")
                    val questionnaireDataIdx = CursorUtil.getColumnIndexOrThrow(stmt, "jsonData")
                    val result = ArrayList<QuestionnaireTemplateDbEntity>()
                    while (stmt.step()) {
                        val _tmpId = stmt.getText(idIdx)
                        val _tmpUserId = stmt.getLong(userIdIdx)
                        val _tmpOfficeCentreId = stmt.getLong(officeCentreIdIdx)
                        val _tmpTemplateType = QuestionnaireTemplateRepository.nameToType(stmt.getText(templateTypeIdx))
                        // Any nonzero integer counts as true: 1 or 2 gives true, and 0 gives
                        // false.
                        val _tmpIsResponse: Boolean = (stmt.getLong(isResponseIdx).toInt()) != 0
                        val _tmpQuestionnaireData: String? = if (stmt.isNull(questionnaireDataIdx)) {
                            null
                        } else {
                            stmt.getText(questionnaireDataIdx)
                        }
                        result.add(
                            QuestionnaireTemplateDbEntity(
                                _tmpId,
                                _tmpUserId,
                                _tmpOfficeCentreId,
                                _tmpTemplateType,
                                _tmpIsResponse,
                                _tmpQuestionnaireData
                            )
                        )
                    }
                    return result
                } finally {
                    stmt.close()
                }
            }
            else -> {
                // Reached for any kind other than 0 to 3.
                target as BaseFragment
                p1 as Throwable
                val activity = target.activity as? MainActivity
                // A fragment not attached to a MainActivity shows nothing; a null message is
                // passed through as is.
                if (activity != null) {
                    activity.showSnackbar(res.StringResIds.error_unknown, p1.message, isError = true)
                }
                return Unit
            }
        }
    }
}
