/*
 * Stores questionnaire templates and a per-type remote page counter in Room-managed SQLite tables,
 * and exposes them through RemotePageDao. Template rows are upserted in a write transaction. They
 * are deleted with the same four-part filter that observeTemplates uses, and read back page by
 * page through TemplateRemotePageFlow, which reuses this repository's database. Page counters live
 * in a second table keyed by template type and are upserted and read with suspending calls.
 * Template types go to and from the TEXT column through the companion's name conversions, and
 * booleans are stored as 1 or 0.
 */
package app.questionnaire2

import androidx.room.util.performSuspending

import androidx.room.util.performBlocking

import androidx.room.RoomDatabase
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity
import com.jalletia.one.polling.db.QuestionnaireTemplateRemotePageEntity
import com.jalletia.one.polling.model.QuestionnaireTemplate
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

class QuestionnaireTemplateRepository(val database: RoomDatabase) : RemotePageDao {



    /**
     * Upsert tries the insert adapter first and falls back to the update adapter when the insert
     * hits a primary-key conflict on id, so saving an existing id replaces that row's columns.
     */
    private val templateAdapter = EntityUpsertAdapter(
            TemplateInsertAdapter(),
            TemplateUpdateAdapter()
    )

    /**
     * Uses the same insert-then-update scheme for page counters; here the conflict is on
     * templateType, the table's only key column.
     */
    private val remotePageAdapter = EntityUpsertAdapter(
      RemotePageInsertAdapter(),
      RemotePageUpdateAdapter(),
    )


    override fun observeTemplates(
        userId: Long,
        officeCentreId: Long,
        templateType: QuestionnaireTemplate.TemplateType,
        isResponse: Boolean
    ): TemplateRemotePageFlow {

       // Bind positions follow the order of the placeholders; isResponse is compared as 1 or 0,
       // matching how the adapters write it.
       val query= RoomRawQuery("SELECT * FROM questionnaire_template_db_entity WHERE userId = ? AND officeCentreId = ? AND templateType = ? AND isResponse = ?") { statement ->
            statement.bindLong(1, userId)
            statement.bindLong(2, officeCentreId)
            statement.bindText(3, templateType.typeToName())
            statement.bindLong(4, if (isResponse) 1 else 0)
        }

        // The table name lets the paging source be invalidated when that table changes, so a fresh
        // page load follows each write to it.
        val callBack=TemplateRemotePageFlow(query,this, database, "questionnaire_template_db_entity")

        return callBack
    }

    /**
     * Runs on a writable connection inside a transaction, so the whole list is upserted together
     * or, if one row throws, not at all; it blocks the calling thread.
     */
    override fun saveEntries(entries: ArrayList<QuestionnaireTemplateDbEntity>) =
        performBlocking(database, false, true) {
            templateAdapter.upsert(it, entries)
        }

    override fun deleteTemplates(
        userId: Long,
        officeCentreId: Long,
        templateType: QuestionnaireTemplate.TemplateType,
        isResponse: Boolean
    ) {
        performBlocking<Unit>(database, false, true) { _connection ->
            val _stmt=_connection.prepare("DELETE FROM questionnaire_template_db_entity WHERE " +
                            "userId = ? AND officeCentreId = ? AND templateType = ? AND isResponse = ?")
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, userId)
                _argIndex++
                _stmt.bindLong(_argIndex, officeCentreId)
                _argIndex++
                _stmt.bindText(_argIndex, templateType.typeToName())
                _argIndex++
                _stmt.bindLong(_argIndex, if (isResponse) 1L else 0L)
                // A single step runs the DELETE, and no matching rows is not an error; the finally
                // below closes the statement even when a bind or the step throws.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun insertRemotePage(entity: QuestionnaireTemplateRemotePageEntity) {
        // Writable and transactional like saveEntries, but it suspends instead of blocking.
        performSuspending(database, false, true){
            remotePageAdapter.upsert(it,entity)
        }
    }

    /**
     * Uses a read-only connection without a transaction. Only the first matching row is read; with
     * no row the result is null, which fetchPageCount in this package turns into 0.
     */
    override suspend fun fetchPageCount(
        templateType: QuestionnaireTemplate.TemplateType,
        isResponse: Boolean
    ): QuestionnaireTemplateRemotePageEntity? =
        performSuspending(database, true, false) { _connection ->
            val _argIndex = 1
            val _tmpTemplateType = templateType.typeToName()
            val _argIndex1 = 2
            val _tmpIsResponse = if (isResponse) 1 else 0
            val _sql = "SELECT * FROM QuestionnaireTemplateRemotePageEntity WHERE templateType = ? AND isResponse = ?"
            val _stmt = _connection.prepare(_sql)
            try {
                _stmt.bindText(_argIndex, _tmpTemplateType)
                _stmt.bindLong(_argIndex1, _tmpIsResponse.toLong())
                // Column indices are looked up by name, so the column order of SELECT * does not
                // matter; a missing column throws.
                val _cursorIndexOfTemplateType = getColumnIndexOrThrow(_stmt, "templateType")
                val _cursorIndexOfIsResponse = getColumnIndexOrThrow(_stmt, "isResponse")
                val _cursorIndexOfPage = getColumnIndexOrThrow(_stmt, "page")
                val _result = if (_stmt.step()) {
                    // Text other than SURVEY or POLLS makes nameToType throw
                    // IllegalArgumentException.
                    val _tmpTemplateType_1 = _stmt.getText(_cursorIndexOfTemplateType).nameToType()
                    val _tmpIsResponse_1 = _stmt.getLong(_cursorIndexOfIsResponse).toInt() != 0
                    val _tmpPage = _stmt.getLong(_cursorIndexOfPage)
                    QuestionnaireTemplateRemotePageEntity(
                        _tmpTemplateType_1,
                        _tmpIsResponse_1,
                        _tmpPage
                    )

                } else {
                    null

                }

                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }


    class TemplateInsertAdapter : EntityInsertAdapter<QuestionnaireTemplateDbEntity>() {


        override fun createQuery() =
            "INSERT INTO `questionnaire_template_db_entity` (`id`,`userId`,`officeCentreId`,`templateType`,`isResponse`,`jsonData`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: QuestionnaireTemplateDbEntity) {

            statement.bindText(1, entity.id)
            statement.bindLong(2, entity.userId)
            statement.bindLong(3, entity.officeCentreId)
            statement.bindText(4, entity.templateType.typeToName())
            statement.bindLong(5, if (entity.isResponse) 1 else 0)
            // A null jsonData is bound as SQL NULL, which the nullable jsonData column accepts.
            entity.jsonData?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
        }
    }

    class TemplateUpdateAdapter : EntityDeleteOrUpdateAdapter<QuestionnaireTemplateDbEntity>() {

        override fun createQuery() =
            "UPDATE `questionnaire_template_db_entity` SET `id` = ?,`userId` = ?,`officeCentreId` = ?,`templateType` = ?,`isResponse` = ?,`jsonData` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: QuestionnaireTemplateDbEntity) {

            statement.bindText(1, entity.id)
            statement.bindLong(2, entity.userId)
            statement.bindLong(3, entity.officeCentreId)
            statement.bindText(4, entity.templateType.typeToName())
            statement.bindLong(5, if (entity.isResponse) 1 else 0)
            entity.jsonData?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
            // id is bound twice: position 1 rewrites it in SET and position 7 selects the row in
            // WHERE, so an upsert writes the same value back to the key.
            statement.bindText(7, entity.id)
        }
    }

    class RemotePageInsertAdapter : EntityInsertAdapter<QuestionnaireTemplateRemotePageEntity>() {

        override fun createQuery()="INSERT INTO `QuestionnaireTemplateRemotePageEntity` (`templateType`,`isResponse`,`page`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: QuestionnaireTemplateRemotePageEntity) {
            statement.bindText(1, entity.templateType.typeToName())
            statement.bindLong(2, if (entity.isResponse) 1 else 0)
            statement.bindLong(3, entity.page)
        }
    }


    class RemotePageUpdateAdapter: EntityDeleteOrUpdateAdapter<QuestionnaireTemplateRemotePageEntity>() {

        /**
         * The WHERE matches on templateType alone, the primary key of this table, so the
         * isResponse and page of that row are overwritten.
         */
        override fun createQuery()="UPDATE `QuestionnaireTemplateRemotePageEntity` SET `templateType` = ?,`isResponse` = ?,`page` = ? WHERE `templateType` = ?"

        override fun bind(statement: SQLiteStatement, entity: QuestionnaireTemplateRemotePageEntity) {
            statement.bindText(1, entity.templateType.typeToName())
            statement.bindLong(2, if (entity.isResponse) 1 else 0)
            statement.bindLong(3, entity.page)
            statement.bindText(4, entity.templateType.typeToName())
        }
    }

   companion object {

       /**
        * The when has no else, so it compiles only while it covers every TemplateType constant;
        * for example, POLLS is stored as the text POLLS.
        */
       private fun QuestionnaireTemplate.TemplateType.typeToName(): String = when (this) {
           QuestionnaireTemplate.TemplateType.SURVEY -> "SURVEY"
           QuestionnaireTemplate.TemplateType.POLLS -> "POLLS"

       }

       /**
        * The JvmName keeps this private extension from clashing on the JVM with the public
        * nameToType(String) below, since both would otherwise compile to the same signature.
        */
       @JvmName("stringToType")
       private fun String.nameToType(): QuestionnaireTemplate.TemplateType = when (this) {
           "SURVEY" -> QuestionnaireTemplate.TemplateType.SURVEY
           "POLLS" -> QuestionnaireTemplate.TemplateType.POLLS

           else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + this)
       }

       /** The same conversion for readers of these rows outside this class. */
       fun nameToType(name: String): QuestionnaireTemplate.TemplateType = name.nameToType()

   }
}
