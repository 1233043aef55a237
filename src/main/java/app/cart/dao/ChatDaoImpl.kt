/*
 * Reads and writes the chatsubject and chatmessage tables through Room, and every DAO method runs
 * inside performSuspending on the shared RoomDatabase. Whole-entity writes go through nested
 * adapter classes. Each adapter supplies one SQL string and binds entity fields to its numbered
 * placeholders. The two EntityUpsertAdapter fields pair an insert adapter with an update adapter,
 * so an existing key is updated rather than rejected. Subject rows are keyed by chatToken and
 * message rows by timestamp, and each update adapter binds that key a second time for its WHERE
 * clause.
 */
package app.cart.dao

import androidx.room.util.performSuspending

import androidx.room.RoomDatabase
import app.callbacks.ResourceObserver
import app.functions.ChatSubjectQuery
import app.settings.StateLambda
import com.jalletia.one.community.model.entity.ChatMessageEntity
import com.jalletia.one.community.model.entity.ChatSubjectEntity
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.sqlite.SQLiteStatement

// Room DAO for the chat subject and chat message tables
class ChatDaoImpl(val __db: RoomDatabase) : ChatDao {
  /**
   * Inserts a subject and, when the INSERT hits a chatToken that is already stored, runs
   * SubjectUpdateAdapter instead; it is assigned in init.
   */
  val __upsertAdapterOfChatSubjectEntity: EntityUpsertAdapter<ChatSubjectEntity>

  /**
   * Inserts a message and, when the INSERT hits a timestamp that is already stored, runs
   * MessageUpdateAdapter instead; it is assigned in init.
   */
  val __upsertAdapterOfChatMessageEntity: EntityUpsertAdapter<ChatMessageEntity>

  /**
   * Plain INSERT adapter: a subject whose chatToken already exists makes the statement fail
   * instead of updating the row.
   */
  val __insertionAdapterOfChatSubjectEntity: EntityInsertAdapter<ChatSubjectEntity> = SubjectInsertAdapter()

  val __insertAdapterOfMessageEntity: EntityInsertAdapter<ChatMessageEntity> = MessageInsertAdapter()

  init {
    SubjectDeleteAdapter()
    MessageDeleteAdapter()
    // The insert adapter comes first and the update adapter second, because Room tries the INSERT
    // and falls back to the UPDATE only on a unique-key conflict.
    this.__upsertAdapterOfChatSubjectEntity =
        EntityUpsertAdapter(SubjectInsertAdapter(), SubjectUpdateAdapter())
    this.__upsertAdapterOfChatMessageEntity =
        EntityUpsertAdapter(MessageInsertAdapter(), MessageUpdateAdapter())
  }

  /**
   * Reads here pass (true, false) to performSuspending, while writes pass (false, true). Keep that pairing
   * when adding methods.
   */
  public override suspend fun deleteByToken(chatToken: String): Unit = performSuspending(__db, false, true, ChatSubjectDeleteByTokenQuery(chatToken))

  public override suspend fun deleteByPostId(postId: Long): List<ChatMessageEntity> = performSuspending(__db, true, false, MessageByTimestampQuery(postId))

  /**
   * A token with no message gives an empty list.
   */
  public override suspend fun findByToken(chatToken: String): List<ChatMessageEntity> = performSuspending(__db, true, false, ResourceObserver(chatToken, 1)) as List<ChatMessageEntity>

  public override suspend fun findByPostId(postId: Long): List<ChatSubjectEntity> = performSuspending(__db, true, false, ChatSubjectsByPostQuery(postId))

  public override suspend fun findByCategory(category: String) = performSuspending(__db, false, true, ChatMessageDeleteByTokenQuery(category))

  public override suspend fun getAll(): List<ChatSubjectEntity> = performSuspending(__db, true, false, ChatSubjectQuery(2)) as List<ChatSubjectEntity>

  public override suspend fun insertAll(messages: List<ChatMessageEntity>): Unit =
      performSuspending(__db, false, true, StateLambda(1, this, messages)) as Unit

  public override suspend fun replaceAll(subjects: List<ChatSubjectEntity>): Unit =
      performSuspending(__db, false, true, OpcOrderBulkInsertAction(this, subjects))

  /**
   * Matches on the chatmessage primary key, so the list holds zero or one message.
   */
  public override suspend fun findMessagesById(timestamp: Long): List<ChatMessageEntity> =
      performSuspending(__db, true, false, MessageByTimestampQuery(timestamp))

  /**
   * Runs writable and in one transaction, so an exception partway through a batch rolls back the
   * subjects already written in it.
   */
  public override suspend fun insertSubjects(entities: List<ChatSubjectEntity>): Unit =
      performSuspending(__db, false, true) { __upsertAdapterOfChatSubjectEntity.upsert(it, entities) }

  /**
   * Example: a message whose timestamp of 100 is already stored is rewritten in place, while one
   * with timestamp 101 is inserted as a new row.
   */
  public override suspend fun insertMessages(entities: List<ChatMessageEntity>): Unit =
      performSuspending(__db, false, true) { __upsertAdapterOfChatMessageEntity.upsert(it, entities) }

  /**
   * Empties chatsubject only; rows in chatmessage stay.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) {
    it.prepare("DELETE FROM chatsubject").use { _stmt -> _stmt.step() }
    // The lambda must end in Unit, since otherwise its value would be the Boolean returned by
    // step().
    Unit
  }

  /**
   * Parameter numbers follow the column list in createQuery, from chatToken at 1 to price at 12.
   */
  class SubjectInsertAdapter() : EntityInsertAdapter<ChatSubjectEntity>() {
    public override fun createQuery(): String =
        "INSERT INTO `chatsubject` (`chatToken`,`postId`,`subject`,`imageFileFullPath`,`corespondent`,`corespondentId`,`lastMessageTimestamp`,`lastMessage`,`isRead`,`postCategory`,`applicantUserId`,`price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: ChatSubjectEntity) {
      // chatToken is the NOT NULL primary key, so it is bound without a null check; every other
      // column may hold NULL.
      statement.bindText(1, entity.chatToken)
      val _tmpPostId: Long? = entity.postId
      if (_tmpPostId == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpPostId)
      }
      val _tmpSubject: String? = entity.subject
      if (_tmpSubject == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpSubject)
      }
      val _tmpImageFileFullPath: String? = entity.imageFileFullPath
      if (_tmpImageFileFullPath == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpImageFileFullPath)
      }
      val _tmpCorespondent: String? = entity.corespondent
      if (_tmpCorespondent == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpCorespondent)
      }
      val _tmpCorespondentId: Long? = entity.corespondentId
      if (_tmpCorespondentId == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpCorespondentId)
      }
      val _tmpLastMessageTimestamp: Long? = entity.lastMessageTimestamp
      if (_tmpLastMessageTimestamp == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpLastMessageTimestamp)
      }
      val _tmpLastMessage: String? = entity.lastMessage
      if (_tmpLastMessage == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpLastMessage)
      }
      // Booleans are stored as INTEGER: true becomes 1, false becomes 0 and null stays NULL.
      val _tmp: Int? = entity.isRead?.let { if(it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmp.toLong())
      }
      val _tmpPostCategory: String? = entity.postCategory
      if (_tmpPostCategory == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpPostCategory)
      }
      val _tmpApplicantUserId: Long? = entity.applicantUserId
      if (_tmpApplicantUserId == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmpApplicantUserId)
      }
      val _tmpPrice: String? = entity.price
      if (_tmpPrice == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpPrice)
      }
    }
  }

  /**
   * Rewrites every column of the row whose chatToken equals the entity's; the key is set to
   * itself, so the row keeps its key.
   */
  class SubjectUpdateAdapter() : EntityDeleteOrUpdateAdapter<ChatSubjectEntity>() {
    public override fun createQuery(): String =
        "UPDATE `chatsubject` SET `chatToken` = ?,`postId` = ?,`subject` = ?,`imageFileFullPath` = ?,`corespondent` = ?,`corespondentId` = ?,`lastMessageTimestamp` = ?,`lastMessage` = ?,`isRead` = ?,`postCategory` = ?,`applicantUserId` = ?,`price` = ? WHERE `chatToken` = ?"

    public override fun bind(statement: SQLiteStatement, entity: ChatSubjectEntity) {
      statement.bindText(1, entity.chatToken)
      val _tmpPostId: Long? = entity.postId
      if (_tmpPostId == null) {
        statement.bindNull(2)
      } else {
        statement.bindLong(2, _tmpPostId)
      }
      val _tmpSubject: String? = entity.subject
      if (_tmpSubject == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpSubject)
      }
      val _tmpImageFileFullPath: String? = entity.imageFileFullPath
      if (_tmpImageFileFullPath == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpImageFileFullPath)
      }
      val _tmpCorespondent: String? = entity.corespondent
      if (_tmpCorespondent == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpCorespondent)
      }
      val _tmpCorespondentId: Long? = entity.corespondentId
      if (_tmpCorespondentId == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpCorespondentId)
      }
      val _tmpLastMessageTimestamp: Long? = entity.lastMessageTimestamp
      if (_tmpLastMessageTimestamp == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpLastMessageTimestamp)
      }
      val _tmpLastMessage: String? = entity.lastMessage
      if (_tmpLastMessage == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpLastMessage)
      }
      val _tmp: Int? = entity.isRead?.let { if(it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmp.toLong())
      }
      val _tmpPostCategory: String? = entity.postCategory
      if (_tmpPostCategory == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpPostCategory)
      }
      val _tmpApplicantUserId: Long? = entity.applicantUserId
      if (_tmpApplicantUserId == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmpApplicantUserId)
      }
      val _tmpPrice: String? = entity.price
      if (_tmpPrice == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpPrice)
      }
      // Fills the WHERE placeholder, the thirteenth, with the same key bound at 1.
      statement.bindText(13, entity.chatToken)
    }
  }

  class MessageInsertAdapter() : EntityInsertAdapter<ChatMessageEntity>() {
    public override fun createQuery(): String =
        "INSERT INTO `chatmessage` (`timestamp`,`payload`,`downloaded`,`chatToken`) VALUES (?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: ChatMessageEntity) {
      statement.bindLong(1, entity.timestamp)
      val _tmpPayload: String? = entity.payload
      if (_tmpPayload == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpPayload)
      }
      // downloaded is an Int? widened to Long for binding, and null stays NULL.
      val _tmpDownloaded: Int? = entity.downloaded
      if (_tmpDownloaded == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpDownloaded.toLong())
      }
      statement.bindText(4, entity.chatToken)
    }
  }

  /**
   * Matches rows by timestamp, the primary key of chatmessage.
   */
  class MessageUpdateAdapter() : EntityDeleteOrUpdateAdapter<ChatMessageEntity>() {
    public override fun createQuery(): String =
        "UPDATE `chatmessage` SET `timestamp` = ?,`payload` = ?,`downloaded` = ?,`chatToken` = ? WHERE `timestamp` = ?"

    public override fun bind(statement: SQLiteStatement, entity: ChatMessageEntity) {
      statement.bindLong(1, entity.timestamp)
      val _tmpPayload: String? = entity.payload
      if (_tmpPayload == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpPayload)
      }
      val _tmpDownloaded: Int? = entity.downloaded
      if (_tmpDownloaded == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmpDownloaded.toLong())
      }
      statement.bindText(4, entity.chatToken)
      // Binds the WHERE key; timestamp is also set at 1, so the row keeps its key.
      statement.bindLong(5, entity.timestamp)
    }
  }

  /**
   * Deletes by primary key, so only chatToken is bound.
   */
  class SubjectDeleteAdapter() : EntityDeleteOrUpdateAdapter<ChatSubjectEntity>() {
    public override fun createQuery(): String =
        "DELETE FROM `chatsubject` WHERE `chatToken` = ?"

    public override fun bind(statement: SQLiteStatement, entity: ChatSubjectEntity) {
      statement.bindText(1, entity.chatToken)
    }
  }

  class MessageDeleteAdapter() : EntityDeleteOrUpdateAdapter<ChatMessageEntity>() {
    public override fun createQuery(): String =
        "DELETE FROM `chatmessage` WHERE `timestamp` = ?"

    public override fun bind(statement: SQLiteStatement, entity: ChatMessageEntity) {
      statement.bindLong(1, entity.timestamp)
    }
  }
}
