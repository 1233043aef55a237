package app.questionnaire2

import androidx.room.m_2
import com.jalletia.one.polling.db.QuestionnaireTemplateDatabase_Impl

/**
 * The first hash string must equal the identity_hash inserted into room_master_table in a. A
 * schema change means updating both.
 */
class TemplateDatabaseCallback(private val database: QuestionnaireTemplateDatabase_Impl)
    : m_2(1, "c8dde0133cb4a43c2fa5ba5a23e92bf9",
     "fdd51d0a0e875b3dd55266304d2a0a6c") {

    override fun a(connection: r7.b_2) {
        // The primary key is id alone. Two rows with the same id collide even if their user,
        // office centre or template type differ.
        r7.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `questionnaire_template_db_entity` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `officeCentreId` INTEGER NOT NULL, `templateType` TEXT NOT NULL, `isResponse` INTEGER NOT NULL, `jsonData` TEXT, PRIMARY KEY(`id`))")
        // The primary key is templateType alone. Only one page row can exist per type, whatever
        // its isResponse value, so the response and non-response counts for a type share that row.
        r7.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `QuestionnaireTemplateRemotePageEntity` (`templateType` TEXT NOT NULL, `isResponse` INTEGER NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`templateType`))")
        r7.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 keeps this table at a single row, which each run replaces. The hash
        // written here must match the one passed to the superclass.
        r7.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c8dde0133cb4a43c2fa5ba5a23e92bf9')")
    }

    override fun b(connection: r7.b_2) {
        // Only the two entity tables are dropped, and room_master_table stays.
        r7.a_2.a(connection, "DROP TABLE IF EXISTS `questionnaire_template_db_entity`")
        r7.a_2.a(connection, "DROP TABLE IF EXISTS `QuestionnaireTemplateRemotePageEntity`")
    }

    override fun c(connection: r7.b_2) {

    }

    override fun d(connection: r7.b_2) {
        database.t(connection)
    }

    override fun e(connection: r7.b_2) {

    }

    override fun f(connection: r7.b_2) {
        o7.b_2.b(connection)
    }

    override fun g(connection: r7.b_2): m_2.a_2 {
        // Each entry must agree with the CREATE TABLE in a: name, declared type, NOT NULL flag,
        // and primary-key position (1 for id, 0 for every other column).
        val columnsQuestionnaireTemplateDbEntity = mutableMapOf<String, o7.n_2.a_2>()
        columnsQuestionnaireTemplateDbEntity.put("id",
            o7.n_2.a_2("id", 1, 1, "TEXT", true, null))
        columnsQuestionnaireTemplateDbEntity.put("userId",
            o7.n_2.a_2("userId", 0, 1, "INTEGER", true, null))
        columnsQuestionnaireTemplateDbEntity.put("officeCentreId",
            o7.n_2.a_2("officeCentreId", 0, 1, "INTEGER", true, null))
        columnsQuestionnaireTemplateDbEntity.put("templateType",
            o7.n_2.a_2("templateType", 0, 1, "TEXT", true, null))
        columnsQuestionnaireTemplateDbEntity.put("isResponse",
            o7.n_2.a_2("isResponse", 0, 1, "INTEGER", true, null))
        columnsQuestionnaireTemplateDbEntity.put("jsonData",
            o7.n_2.a_2("jsonData", 0, 1, "TEXT", false, null))
        val indicesQuestionnaireTemplateDbEntity =
            mutableSetOf<o7.n_2.d_2>()
        // Third argument: no foreign keys
        val infoQuestionnaireTemplateDbEntity = o7.n_2("questionnaire_template_db_entity",
            columnsQuestionnaireTemplateDbEntity, mutableSetOf(), indicesQuestionnaireTemplateDbEntity)
        val existingQuestionnaireTemplateDbEntity = o7.n_2.b_2.a(connection,
            "questionnaire_template_db_entity")
        // The first mismatch returns false with both layouts in the message, and the second table
        // is not checked.
        if (!infoQuestionnaireTemplateDbEntity.equals(existingQuestionnaireTemplateDbEntity)) {
            return m_2.a_2(false, "questionnaire_template_db_entity(com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity).\n" + " Expected:\n" + infoQuestionnaireTemplateDbEntity + "\n" +
                    " Found:\n" + existingQuestionnaireTemplateDbEntity)
        }
        val columnsQuestionnaireTemplateRemotePageEntity = mutableMapOf<String, o7.n_2.a_2>()
        columnsQuestionnaireTemplateRemotePageEntity.put("templateType",
            o7.n_2.a_2("templateType", 1, 1, "TEXT", true, null))
        columnsQuestionnaireTemplateRemotePageEntity.put("isResponse",
            o7.n_2.a_2("isResponse", 0, 1, "INTEGER", true, null))
        columnsQuestionnaireTemplateRemotePageEntity.put("page",
            o7.n_2.a_2("page", 0, 1, "INTEGER", true, null))
        val indicesQuestionnaireTemplateRemotePageEntity =
            mutableSetOf<o7.n_2.d_2>()
        // Third argument: no foreign keys
        val infoQuestionnaireTemplateRemotePageEntity =
            o7.n_2("QuestionnaireTemplateRemotePageEntity", columnsQuestionnaireTemplateRemotePageEntity, mutableSetOf(), indicesQuestionnaireTemplateRemotePageEntity)
        val existingQuestionnaireTemplateRemotePageEntity =
            o7.n_2.b_2.a(connection, "QuestionnaireTemplateRemotePageEntity")
        if (!infoQuestionnaireTemplateRemotePageEntity.equals(existingQuestionnaireTemplateRemotePageEntity)) {
            return m_2.a_2(false, "QuestionnaireTemplateRemotePageEntity(com.jalletia.one.polling.db.QuestionnaireTemplateRemotePageEntity).\n" + " Expected:\n" + infoQuestionnaireTemplateRemotePageEntity + "\n" +
                    " Found:\n" + existingQuestionnaireTemplateRemotePageEntity)
        }
        // This is reached only when both tables match their expected layouts.
        return m_2.a_2(true, null)
    }
}
