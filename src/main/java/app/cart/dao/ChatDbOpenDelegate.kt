package app.cart.dao

import androidx.room.m_2
import com.jalletia.one.community.db.ChatDb_Impl

/**
 * The first hash literal is the same one written into room_master_table in a(). The two must stay
 * identical.
 */
class ChatDbOpenDelegate(val database: ChatDb_Impl) :
    m_2(2, "33122a421bff133e316bb1917b99b707", "cecf8332d4676207df9352bada227842") {
    // Creates both chat tables and the master table holding the identity hash
    public override fun a(connection: r7.b_2) {
        // Column types and NOT NULL flags here must match the expectations built in g(), or
        // validation reports a mismatch.
        r7.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `chatsubject` (`chatToken` TEXT NOT NULL, `postId` INTEGER, `subject` TEXT, `imageFileFullPath` TEXT, `corespondent` TEXT, `corespondentId` INTEGER, `lastMessageTimestamp` INTEGER, `lastMessage` TEXT, `isRead` INTEGER, `postCategory` TEXT, `applicantUserId` INTEGER, `price` TEXT, PRIMARY KEY(`chatToken`))")
        // No foreign key links chatToken to chatsubject. Deleting a subject does not remove its
        // messages at the database level.
        r7.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `chatmessage` (`timestamp` INTEGER NOT NULL, `payload` TEXT, `downloaded` INTEGER, `chatToken` TEXT NOT NULL, PRIMARY KEY(`timestamp`))")
        r7.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites the single row with the fixed id instead of failing when it
        // already exists.
        r7.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33122a421bff133e316bb1917b99b707')")
    }

    // Drops both chat tables
    public override fun b(connection: r7.b_2) {
        // IF EXISTS lets this succeed even when a table was never created.
        r7.a_2.a(connection, "DROP TABLE IF EXISTS `chatsubject`")
        r7.a_2.a(connection, "DROP TABLE IF EXISTS `chatmessage`")
    }

    public override fun c(connection: r7.b_2) {
    }

    public override fun d(connection: r7.b_2) {
        database.t(connection)
    }

    public override fun e(connection: r7.b_2) {
    }

    public override fun f(connection: r7.b_2) {
      o7.b_2.b(connection)
    }

    // Compares the expected layout of both tables with the one found in the database
    public override fun g(connection: r7.b_2): m_2.a_2 {
        val _columnsChatsubject: MutableMap<String, o7.n_2.a_2> = mutableMapOf()
        // Each entry must mirror the matching column of the CREATE TABLE statement in a().
        _columnsChatsubject.put("chatToken", o7.n_2.a_2("chatToken", 1, 1, "TEXT", true, null))
        _columnsChatsubject.put("postId", o7.n_2.a_2("postId", 0, 1, "INTEGER", false, null))
        _columnsChatsubject.put("subject", o7.n_2.a_2("subject", 0, 1, "TEXT", false, null))
        _columnsChatsubject.put("imageFileFullPath", o7.n_2.a_2("imageFileFullPath", 0, 1,
                "TEXT", false, null))
        _columnsChatsubject.put("corespondent", o7.n_2.a_2("corespondent", 0, 1, "TEXT",
                false, null))
        _columnsChatsubject.put("corespondentId", o7.n_2.a_2("corespondentId", 0, 1,
                "INTEGER", false, null))
        _columnsChatsubject.put("lastMessageTimestamp", o7.n_2.a_2(
                "lastMessageTimestamp", 0, 1, "INTEGER", false, null))
        _columnsChatsubject.put("lastMessage", o7.n_2.a_2("lastMessage", 0, 1, "TEXT", false,
                null))
        _columnsChatsubject.put("isRead", o7.n_2.a_2("isRead", 0, 1, "INTEGER", false, null))
        _columnsChatsubject.put("postCategory", o7.n_2.a_2("postCategory", 0, 1, "TEXT",
                false, null))
        _columnsChatsubject.put("applicantUserId", o7.n_2.a_2("applicantUserId", 0, 1,
                "INTEGER", false, null))
        _columnsChatsubject.put("price", o7.n_2.a_2("price", 0, 1, "TEXT", false, null))
        // Empty index and foreign-key sets are expected. An index added to the real table without
        // adding it here fails validation.
        val _indicesChatsubject: MutableSet<o7.n_2.d_2> = mutableSetOf()
        val _infoChatsubject: o7.n_2 = o7.n_2("chatsubject", _columnsChatsubject, LinkedHashSet(),
                _indicesChatsubject)
        val _existingChatsubject: o7.n_2 = o7.n_2.b_2.a(connection, "chatsubject")
        // Returns on the first mismatch, so chatmessage is not checked when chatsubject already
        // differs.
        if (!_infoChatsubject.equals(_existingChatsubject)) {
            return m_2.a_2(false, "chatsubject(com.jalletia.one.community.model.entity.ChatSubjectEntity).\n Expected:\n" + _infoChatsubject + "\n" + " Found:\n" + _existingChatsubject)
        }
        val _columnsChatmessage: MutableMap<String, o7.n_2.a_2> = mutableMapOf()
        _columnsChatmessage.put("timestamp", o7.n_2.a_2("timestamp", 1, 1, "INTEGER", true,
                null))
        _columnsChatmessage.put("payload", o7.n_2.a_2("payload", 0, 1, "TEXT", false, null))
        _columnsChatmessage.put("downloaded", o7.n_2.a_2("downloaded", 0, 1, "INTEGER", false,
                null))
        _columnsChatmessage.put("chatToken", o7.n_2.a_2("chatToken", 0, 1, "TEXT", true, null))
        val _indicesChatmessage: MutableSet<o7.n_2.d_2> = mutableSetOf()
        val _infoChatmessage: o7.n_2 = o7.n_2("chatmessage", _columnsChatmessage, LinkedHashSet(),
                _indicesChatmessage)
        val _existingChatmessage: o7.n_2 = o7.n_2.b_2.a(connection, "chatmessage")
        if (!_infoChatmessage.equals(_existingChatmessage)) {
            return m_2.a_2(false, "chatmessage(com.jalletia.one.community.model.entity.ChatMessageEntity).\n Expected:\n" + _infoChatmessage + "\n" + " Found:\n" + _existingChatmessage)
        }
        // Success is reported only when both tables match.
        return m_2.a_2(true, null)
    }
}
