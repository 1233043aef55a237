/*
 * Tells Room how to create, drop, open and check the chat database, schema version 2, which holds
 * the chatsubject and chatmessage tables. Room calls createAllTables on a new database, onOpen
 * after opening and onPreMigrate before migrations. It uses onValidateSchema to compare the layout
 * it expects with what is on disk. The CREATE statements and the expected TableInfo objects
 * describe the same columns, so a change to one must be copied to the other and to the DAO's
 * adapter SQL.
 */
package app.cart.dao

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.jalletia.one.community.db.ChatDb_Impl

/**
 * The first hash passed here must equal the identity_hash written in createAllTables, since Room
 * compares the stored value with it when opening.
 */
class ChatDbOpenDelegate(val database: ChatDb_Impl) :
    RoomOpenDelegate(2, "33122a421bff133e316bb1917b99b707", "ce1ab2c426d58d38a7e82d031ee30914") {
    // Creates both chat tables and the master table holding the identity hash
    public override fun createAllTables(connection: SQLiteConnection) {
        // Column types and NOT NULL flags here must match the expectations built in onValidateSchema(), or
        // validation reports a mismatch.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `chatsubject` (`chatToken` TEXT NOT NULL, `postId` INTEGER, `subject` TEXT, `imageFileFullPath` TEXT, `corespondent` TEXT, `corespondentId` INTEGER, `lastMessageTimestamp` INTEGER, `lastMessage` TEXT, `isRead` INTEGER, `postCategory` TEXT, `applicantUserId` INTEGER, `price` TEXT, PRIMARY KEY(`chatToken`))")
        // chatmessage is keyed by timestamp alone, so two messages with the same timestamp cannot
        // both be stored, even under different chatTokens.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `chatmessage` (`timestamp` INTEGER NOT NULL, `payload` TEXT, `downloaded` INTEGER, `chatToken` TEXT NOT NULL, PRIMARY KEY(`timestamp`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single identity row even if creation runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33122a421bff133e316bb1917b99b707')")
    }

    // Drops both chat tables
    public override fun dropAllTables(connection: SQLiteConnection) {
        // IF EXISTS lets this run on a database where the tables were never created.
        connection.execSQL("DROP TABLE IF EXISTS `chatsubject`")
        connection.execSQL("DROP TABLE IF EXISTS `chatmessage`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
        // Lets Room's invalidation tracker see changes to these tables, which observable queries
        // depend on.
        database.initInvalidationTracker(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
      // Removes Room's FTS sync triggers before any migration step runs.
      dropFtsSyncTriggers(connection)
    }

    // Compares the expected layout of both tables with the one found in the database
    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsChatsubject: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, SQL type, NOT NULL, primary-key position (1 for the only key column,
        // 0 otherwise), default value and origin.
        _columnsChatsubject.put("chatToken", TableInfo.Column("chatToken", "TEXT", true, 1, null, 1))
        _columnsChatsubject.put("postId", TableInfo.Column("postId", "INTEGER", false, 0, null, 1))
        _columnsChatsubject.put("subject", TableInfo.Column("subject", "TEXT", false, 0, null, 1))
        _columnsChatsubject.put("imageFileFullPath", TableInfo.Column("imageFileFullPath", "TEXT", false, 0, null, 1))
        _columnsChatsubject.put("corespondent", TableInfo.Column("corespondent", "TEXT", false, 0, null, 1))
        _columnsChatsubject.put("corespondentId", TableInfo.Column("corespondentId", "INTEGER", false, 0, null, 1))
        _columnsChatsubject.put("lastMessageTimestamp", TableInfo.Column("lastMessageTimestamp", "INTEGER", false, 0, null, 1))
        _columnsChatsubject.put("lastMessage", TableInfo.Column("lastMessage", "TEXT", false, 0, null, 1))
        _columnsChatsubject.put("isRead", TableInfo.Column("isRead", "INTEGER", false, 0, null, 1))
        _columnsChatsubject.put("postCategory", TableInfo.Column("postCategory", "TEXT", false, 0, null, 1))
        _columnsChatsubject.put("applicantUserId", TableInfo.Column("applicantUserId", "INTEGER", false, 0, null, 1))
        _columnsChatsubject.put("price", TableInfo.Column("price", "TEXT", false, 0, null, 1))
        // No indices are expected, and the empty LinkedHashSet below means no foreign keys, so
        // adding either to the table without listing it here fails validation.
        val _indicesChatsubject: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoChatsubject: TableInfo = TableInfo("chatsubject", _columnsChatsubject, LinkedHashSet(),
                _indicesChatsubject)
        // Reads the actual columns, keys and indices of the table from the open database.
        val _existingChatsubject: TableInfo = TableInfo.Companion.read(connection, "chatsubject")
        // Returns at the first mismatch, so chatmessage is not checked when chatsubject differs;
        // Room then refuses to open and reports this text.
        if (!_infoChatsubject.equals(_existingChatsubject)) {
            return RoomOpenDelegate.ValidationResult(false, "chatsubject(com.jalletia.one.community.model.entity.ChatSubjectEntity).\n Expected:\n" + _infoChatsubject + "\n" + " Found:\n" + _existingChatsubject)
        }
        val _columnsChatmessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChatmessage.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1))
        _columnsChatmessage.put("payload", TableInfo.Column("payload", "TEXT", false, 0, null, 1))
        _columnsChatmessage.put("downloaded", TableInfo.Column("downloaded", "INTEGER", false, 0, null, 1))
        // chatToken is NOT NULL here but is not part of the key, unlike in chatsubject.
        _columnsChatmessage.put("chatToken", TableInfo.Column("chatToken", "TEXT", true, 0, null, 1))
        val _indicesChatmessage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoChatmessage: TableInfo = TableInfo("chatmessage", _columnsChatmessage, LinkedHashSet(),
                _indicesChatmessage)
        val _existingChatmessage: TableInfo = TableInfo.Companion.read(connection, "chatmessage")
        if (!_infoChatmessage.equals(_existingChatmessage)) {
            return RoomOpenDelegate.ValidationResult(false, "chatmessage(com.jalletia.one.community.model.entity.ChatMessageEntity).\n Expected:\n" + _infoChatmessage + "\n" + " Found:\n" + _existingChatmessage)
        }
        // Both tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
