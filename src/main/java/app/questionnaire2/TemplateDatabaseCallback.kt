/*
 * Tells Room how to create, drop, open and check the schema of the questionnaire template database
 * at version 1. createAllTables builds both tables and records the identity hash in
 * room_master_table, and onOpen starts invalidation tracking. onValidateSchema compares the live
 * tables against the expected column layout. A mismatch in either table is reported as a failed
 * validation, with both layouts in the message.
 */
package app.questionnaire2

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.jalletia.one.polling.db.QuestionnaireTemplateDatabase_Impl

/**
 * The first hash must equal the one written to room_master_table in createAllTables, since Room
 * compares them when it opens an existing database.
 */
class TemplateDatabaseCallback(private val database: QuestionnaireTemplateDatabase_Impl)
    : RoomOpenDelegate(1, "c8dde0133cb4a43c2fa5ba5a23e92bf9",
     "fdf773c8ec4d64c4a004b965539deba7") {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `questionnaire_template_db_entity` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `officeCentreId` INTEGER NOT NULL, `templateType` TEXT NOT NULL, `isResponse` INTEGER NOT NULL, `jsonData` TEXT, PRIMARY KEY(`id`))")
        // The key of the page counter table is templateType only, which the repository's update
        // adapter relies on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QuestionnaireTemplateRemotePageEntity` (`templateType` TEXT NOT NULL, `isResponse` INTEGER NOT NULL, `page` INTEGER NOT NULL, PRIMARY KEY(`templateType`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single master row even when this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c8dde0133cb4a43c2fa5ba5a23e92bf9')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `questionnaire_template_db_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `QuestionnaireTemplateRemotePageEntity`")
    }

    override fun onCreate(connection: SQLiteConnection) {

    }

    override fun onOpen(connection: SQLiteConnection) {
        // Starts the tracker that notifies observers of table changes, which
        // TemplateRemotePageFlow depends on to reload after writes.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {

    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text-search sync triggers before a migration runs.
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Column arguments are name, type, not-null flag, primary-key position (0 when not part of
        // the key), default value and a source flag; id is the only key column, at position 1.
        val columnsQuestionnaireTemplateDbEntity = mutableMapOf<String, TableInfo.Column>()
        columnsQuestionnaireTemplateDbEntity.put("id",
            TableInfo.Column("id", "TEXT", true, 1, null, 1))
        columnsQuestionnaireTemplateDbEntity.put("userId",
            TableInfo.Column("userId", "INTEGER", true, 0, null, 1))
        columnsQuestionnaireTemplateDbEntity.put("officeCentreId",
            TableInfo.Column("officeCentreId", "INTEGER", true, 0, null, 1))
        columnsQuestionnaireTemplateDbEntity.put("templateType",
            TableInfo.Column("templateType", "TEXT", true, 0, null, 1))
        columnsQuestionnaireTemplateDbEntity.put("isResponse",
            TableInfo.Column("isResponse", "INTEGER", true, 0, null, 1))
        // jsonData is the only column not marked not-null, matching the nullable TEXT in
        // createAllTables.
        columnsQuestionnaireTemplateDbEntity.put("jsonData",
            TableInfo.Column("jsonData", "TEXT", false, 0, null, 1))
        val indicesQuestionnaireTemplateDbEntity =
            mutableSetOf<TableInfo.Index>()
        // Third argument: no foreign keys
        val infoQuestionnaireTemplateDbEntity = TableInfo("questionnaire_template_db_entity",
            columnsQuestionnaireTemplateDbEntity, mutableSetOf(), indicesQuestionnaireTemplateDbEntity)
        // Reads the table's actual layout from the open connection for comparison.
        val existingQuestionnaireTemplateDbEntity = TableInfo.Companion.read(connection,
            "questionnaire_template_db_entity")
        // Returns on the first mismatching table, so the second table is checked only when the
        // first one matches.
        if (!infoQuestionnaireTemplateDbEntity.equals(existingQuestionnaireTemplateDbEntity)) {
            return RoomOpenDelegate.ValidationResult(false, "questionnaire_template_db_entity(com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity).\n" + " Expected:\n" + infoQuestionnaireTemplateDbEntity + "\n" +
                    " Found:\n" + existingQuestionnaireTemplateDbEntity)
        }
        val columnsQuestionnaireTemplateRemotePageEntity = mutableMapOf<String, TableInfo.Column>()
        columnsQuestionnaireTemplateRemotePageEntity.put("templateType",
            TableInfo.Column("templateType", "TEXT", true, 1, null, 1))
        columnsQuestionnaireTemplateRemotePageEntity.put("isResponse",
            TableInfo.Column("isResponse", "INTEGER", true, 0, null, 1))
        columnsQuestionnaireTemplateRemotePageEntity.put("page",
            TableInfo.Column("page", "INTEGER", true, 0, null, 1))
        val indicesQuestionnaireTemplateRemotePageEntity =
            mutableSetOf<TableInfo.Index>()
        // Third argument: no foreign keys
        val infoQuestionnaireTemplateRemotePageEntity =
            TableInfo("QuestionnaireTemplateRemotePageEntity", columnsQuestionnaireTemplateRemotePageEntity, mutableSetOf(), indicesQuestionnaireTemplateRemotePageEntity)
        val existingQuestionnaireTemplateRemotePageEntity =
            TableInfo.Companion.read(connection, "QuestionnaireTemplateRemotePageEntity")
        if (!infoQuestionnaireTemplateRemotePageEntity.equals(existingQuestionnaireTemplateRemotePageEntity)) {
            return RoomOpenDelegate.ValidationResult(false, "QuestionnaireTemplateRemotePageEntity(com.jalletia.one.polling.db.QuestionnaireTemplateRemotePageEntity).\n" + " Expected:\n" + infoQuestionnaireTemplateRemotePageEntity + "\n" +
                    " Found:\n" + existingQuestionnaireTemplateRemotePageEntity)
        }
        // Both tables match, so validation passes with no message.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
