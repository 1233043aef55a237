package app.questionnaire2

import androidx.room.RoomDatabase
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity
import com.jalletia.one.polling.db.QuestionnaireTemplateRemotePageEntity
import com.jalletia.one.polling.model.QuestionnaireTemplate

class QuestionnaireTemplateRepository(val database: RoomDatabase) : RemotePageDao {



    /**
     * Each adapter's bindings must follow the column order of its own SQL text.
     */
    private val templateAdapter = g7.m_2(
            TemplateInsertAdapter(),
            TemplateUpdateAdapter()
    )

    private val remotePageAdapter = g7.m_2(
      RemotePageInsertAdapter(),
      RemotePageUpdateAdapter(),
    )


    override fun observeTemplates(
        userId: Long,
        officeCentreId: Long,
        templateType: QuestionnaireTemplate.TemplateType,
        isResponse: Boolean
    ): TemplateRemotePageFlow {

       // Placeholders are numbered from 1 in WHERE-clause order. isResponse binds as 1 or 0, and
       // templateType binds as its name text.
       val query= g7.a0_2("SELECT * FROM questionnaire_template_db_entity WHERE userId = ? AND officeCentreId = ? AND templateType = ? AND isResponse = ?") { statement ->
            statement.d(1, userId)
            statement.d(2, officeCentreId)
            statement.m(3, templateType.typeToName())
            statement.d(4, if (isResponse) 1 else 0)
        }

        // Only questionnaire_template_db_entity is named, because it is the one table this query
        // reads.
        val callBack=TemplateRemotePageFlow(query,this, database, "questionnaire_template_db_entity")

        return callBack
    }

    override fun saveEntries(entries: ArrayList<QuestionnaireTemplateDbEntity>) =
        o7.b_2.d(database, false, true) {
            templateAdapter.b(it, entries)
        }

    override fun deleteTemplates(
        userId: Long,
        officeCentreId: Long,
        templateType: QuestionnaireTemplate.TemplateType,
        isResponse: Boolean
    ) {
        o7.b_2.d<Unit>(database, false, true) { _connection ->
            val _stmt=_connection.k0("DELETE FROM questionnaire_template_db_entity WHERE " +
                            "userId = ? AND officeCentreId = ? AND templateType = ? AND isResponse = ?")
            try {
                // The index advances after each bind, so the four values land on placeholders 1 to
                // 4 in WHERE-clause order.
                var _argIndex = 1
                _stmt.d(_argIndex, userId)
                _argIndex++
                _stmt.d(_argIndex, officeCentreId)
                _argIndex++
                _stmt.m(_argIndex, templateType.typeToName())
                _argIndex++
                _stmt.d(_argIndex, if (isResponse) 1L else 0L)
                _stmt.g0()
            } finally {
                // Closing in finally releases the statement even when a bind or the execution
                // throws.
                _stmt.close()
            }
        }
    }

    override suspend fun insertRemotePage(entity: QuestionnaireTemplateRemotePageEntity) {
        o7.b_2.e(database,false,true){
            remotePageAdapter.a(it,entity)
        }
    }

    override suspend fun fetchPageCount(
        templateType: QuestionnaireTemplate.TemplateType,
        isResponse: Boolean
    ): QuestionnaireTemplateRemotePageEntity? =
        o7.b_2.e(database, true,false) { _connection ->
            val _argIndex = 1
            // This is the same name text the adapters write, so the lookup matches stored rows.
            val _tmpTemplateType = templateType.typeToName()
            val _argIndex1 = 2
            val _tmpIsResponse = if (isResponse) 1 else 0
            val _sql = "SELECT * FROM QuestionnaireTemplateRemotePageEntity WHERE templateType = ? AND isResponse = ?"
            val _stmt = _connection.k0(_sql)
            try {
                _stmt.m(_argIndex, _tmpTemplateType)
                _stmt.d(_argIndex1, _tmpIsResponse.toLong())
                // Columns are looked up by name, so reading does not depend on the column order
                // SELECT * returns.
                val _cursorIndexOfTemplateType = o7.k_2.d(_stmt, "templateType")
                val _cursorIndexOfIsResponse = o7.k_2.d(_stmt, "isResponse")
                val _cursorIndexOfPage = o7.k_2.d(_stmt, "page")
                // Only the first row is read. Since templateType is the primary key, at most one
                // row can match.
                val _result = if (_stmt.g0()) {
                    val _tmpTemplateType_1 = _stmt.Z(_cursorIndexOfTemplateType).nameToType()
                    // Any nonzero stored value reads as true.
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

                return@e _result
            } finally {
                _stmt.close()
            }
        }


    class TemplateInsertAdapter : g7.k_2<QuestionnaireTemplateDbEntity>() {


        override fun b() =
            "INSERT INTO `questionnaire_template_db_entity` (`id`,`userId`,`officeCentreId`,`templateType`,`isResponse`,`jsonData`) VALUES (?,?,?,?,?,?)"

        override fun a(statement: r7.d_2, entity: QuestionnaireTemplateDbEntity) {

            statement.m(1, entity.id)
            statement.d(2, entity.userId)
            statement.d(3, entity.officeCentreId)
            statement.m(4, entity.templateType.typeToName())
            statement.d(5, if (entity.isResponse) 1 else 0)
            // A null jsonData binds SQL NULL, which the nullable jsonData column allows.
            entity.jsonData?.let { statement.m(6, it) } ?: statement.f(6)
        }
    }

    class TemplateUpdateAdapter : g7.i_2<QuestionnaireTemplateDbEntity>() {

        override fun b() =
            "UPDATE `questionnaire_template_db_entity` SET `id` = ?,`userId` = ?,`officeCentreId` = ?,`templateType` = ?,`isResponse` = ?,`jsonData` = ? WHERE `id` = ?"

        override fun a(statement: r7.d_2, entity: QuestionnaireTemplateDbEntity) {

            statement.m(1, entity.id)
            statement.d(2, entity.userId)
            statement.d(3, entity.officeCentreId)
            statement.m(4, entity.templateType.typeToName())
            statement.d(5, if (entity.isResponse) 1 else 0)
            entity.jsonData?.let { statement.m(6, it) } ?: statement.f(6)
            // Placeholder 7 repeats the id for the WHERE clause. Rows are matched by their id.
            statement.m(7, entity.id)
        }
    }

    class RemotePageInsertAdapter : g7.k_2<QuestionnaireTemplateRemotePageEntity>() {

        override fun b()="INSERT INTO `QuestionnaireTemplateRemotePageEntity` (`templateType`,`isResponse`,`page`) VALUES (?,?,?)"

        override fun a(statement: r7.d_2, entity: QuestionnaireTemplateRemotePageEntity) {
            statement.m(1, entity.templateType.typeToName())
            statement.d(2, if (entity.isResponse) 1 else 0)
            statement.d(3, entity.page)
        }
    }


    class RemotePageUpdateAdapter: g7.i_2<QuestionnaireTemplateRemotePageEntity>() {

        /**
         * The row is found by templateType alone, as the primary key requires, so isResponse plays
         * no part in choosing it.
         */
        override fun b()="UPDATE `QuestionnaireTemplateRemotePageEntity` SET `templateType` = ?,`isResponse` = ?,`page` = ? WHERE `templateType` = ?"

        override fun a(statement: r7.d_2, entity: QuestionnaireTemplateRemotePageEntity) {
            statement.m(1, entity.templateType.typeToName())
            statement.d(2, if (entity.isResponse) 1 else 0)
            statement.d(3, entity.page)
            statement.m(4, entity.templateType.typeToName())
        }
    }

   companion object {

       /**
        * These names are the stored values. Renaming a constant without changing nameToType too
        * leaves existing rows unreadable.
        */
       private fun QuestionnaireTemplate.TemplateType.typeToName(): String = when (this) {
           QuestionnaireTemplate.TemplateType.SURVEY -> "SURVEY"
           QuestionnaireTemplate.TemplateType.POLLS -> "POLLS"

       }

       /**
        * Any stored text other than the two names throws IllegalArgumentException when the row is
        * read.
        */
       private fun String.nameToType(): QuestionnaireTemplate.TemplateType = when (this) {
           "SURVEY" -> QuestionnaireTemplate.TemplateType.SURVEY
           "POLLS" -> QuestionnaireTemplate.TemplateType.POLLS

           else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + this)
       }

   }
}
