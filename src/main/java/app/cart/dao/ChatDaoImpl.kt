package app.cart.dao

import androidx.room.RoomDatabase
import app.callbacks.ResourceObserver
import app.functions.ChatSubjectQuery
import app.settings.StateLambda
import com.jalletia.one.community.model.entity.ChatMessageEntity
import com.jalletia.one.community.model.entity.ChatSubjectEntity

// Room DAO for the chat subject and chat message tables
class ChatDaoImpl(val __db: RoomDatabase) : ChatDao {
  /**
   * Each upsert adapter pairs an insert adapter with an update adapter. Both write the same
   * columns, and the update matches rows on the primary key.
   */
  val __upsertAdapterOfChatSubjectEntity: g7.m_2<ChatSubjectEntity>

  val __upsertAdapterOfChatMessageEntity: g7.m_2<ChatMessageEntity>

  init {
    SubjectDeleteAdapter()
    MessageDeleteAdapter()
    this.__upsertAdapterOfChatSubjectEntity =
        g7.m_2(SubjectInsertAdapter(), SubjectUpdateAdapter())
    this.__upsertAdapterOfChatMessageEntity =
        g7.m_2(MessageInsertAdapter(), MessageUpdateAdapter())
  }

  /**
   * Reads here pass (true, false) to o7.b_2.e, while writes pass (false, true). Keep that pairing
   * when adding methods.
   */
  public override suspend fun deleteByToken(chatToken: String): Unit = o7.b_2.e(__db,
      ChatSubjectDeleteByTokenQuery(chatToken), false, true)

  public override suspend fun deleteByPostId(postId: Long): List<ChatMessageEntity> = o7.b_2.e(__db,
      MessageByTimestampQuery(postId), true, false)

  /**
   * The return type is nullable, so callers must handle a token with no row.
   */
  public override suspend fun findByToken(chatToken: String): ChatSubjectEntity? = o7.b_2.e(__db,
      ResourceObserver(chatToken, 1), true, false)

  public override suspend fun findByPostId(postId: Long): List<ChatSubjectEntity> = o7.b_2.e(__db,
      ChatSubjectsByPostQuery(postId), true, false)

  public override suspend fun findByCategory(category: String): Unit = o7.b_2.e(__db,
      ChatMessageDeleteByTokenQuery(category), false, true)

  public override suspend fun getAll(): List<ChatSubjectEntity> = o7.b_2.e(__db,
      ChatSubjectQuery(2), true, false)

  /**
   * The lambda gets this DAO as well as the list.
   */
  public override suspend fun insertAll(subjects: List<ChatSubjectEntity>): Unit =
      o7.b_2.e(__db, StateLambda(1, this, subjects), false, true)

  public override suspend fun replaceAll(messages: List<ChatMessageEntity>): Unit =
      o7.b_2.e(__db, OpcOrderBulkInsertAction(this, messages), false, true)

  /**
   * Binding index n must match the nth name in the column list above. Reordering either side
   * silently writes values into the wrong columns.
   */
  class SubjectInsertAdapter() : g7.k_2<ChatSubjectEntity>() {
    public override fun b(): String =
        "INSERT INTO `chatsubject` (`chatToken`,`postId`,`subject`,`imageFileFullPath`,`corespondent`,`corespondentId`,`lastMessageTimestamp`,`lastMessage`,`isRead`,`postCategory`,`applicantUserId`,`price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun a(statement: r7.d_2, entity: ChatSubjectEntity) {
      statement.m(1, entity.chatToken)
      val _tmpPostId: Long? = entity.postId
      if (_tmpPostId == null) {
        // A null field is bound as SQL NULL, never as a default value.
        statement.f(2)
      } else {
        statement.d(2, _tmpPostId)
      }
      val _tmpSubject: String? = entity.subject
      if (_tmpSubject == null) {
        statement.f(3)
      } else {
        statement.m(3, _tmpSubject)
      }
      val _tmpImageFileFullPath: String? = entity.imageFileFullPath
      if (_tmpImageFileFullPath == null) {
        statement.f(4)
      } else {
        statement.m(4, _tmpImageFileFullPath)
      }
      val _tmpCorespondent: String? = entity.corespondent
      if (_tmpCorespondent == null) {
        statement.f(5)
      } else {
        statement.m(5, _tmpCorespondent)
      }
      val _tmpCorespondentId: Long? = entity.corespondentId
      if (_tmpCorespondentId == null) {
        statement.f(6)
      } else {
        statement.d(6, _tmpCorespondentId)
      }
      val _tmpLastMessageTimestamp: Long? = entity.lastMessageTimestamp
      if (_tmpLastMessageTimestamp == null) {
        statement.f(7)
      } else {
        statement.d(7, _tmpLastMessageTimestamp)
      }
      val _tmpLastMessage: String? = entity.lastMessage
      if (_tmpLastMessage == null) {
        statement.f(8)
      } else {
        statement.m(8, _tmpLastMessage)
      }
      // The Boolean is stored as an integer: true becomes 1 and false becomes 0. Null stays NULL
      // rather than becoming false.
      val _tmp: Int? = entity.isRead?.let { if(it) 1 else 0 }
      if (_tmp == null) {
        statement.f(9)
      } else {
        statement.d(9, _tmp.toLong())
      }
      val _tmpPostCategory: String? = entity.postCategory
      if (_tmpPostCategory == null) {
        statement.f(10)
      } else {
        statement.m(10, _tmpPostCategory)
      }
      val _tmpApplicantUserId: Long? = entity.applicantUserId
      if (_tmpApplicantUserId == null) {
        statement.f(11)
      } else {
        statement.d(11, _tmpApplicantUserId)
      }
      val _tmpPrice: String? = entity.price
      if (_tmpPrice == null) {
        statement.f(12)
      } else {
        statement.m(12, _tmpPrice)
      }
    }
  }

  /**
   * This binds the same twelve values, in the same order, as the insert adapter, plus a thirteenth
   * for the WHERE clause.
   */
  class SubjectUpdateAdapter() : g7.i_2<ChatSubjectEntity>() {
    public override fun b(): String =
        "UPDATE `chatsubject` SET `chatToken` = ?,`postId` = ?,`subject` = ?,`imageFileFullPath` = ?,`corespondent` = ?,`corespondentId` = ?,`lastMessageTimestamp` = ?,`lastMessage` = ?,`isRead` = ?,`postCategory` = ?,`applicantUserId` = ?,`price` = ? WHERE `chatToken` = ?"

    public override fun a(statement: r7.d_2, entity: ChatSubjectEntity) {
      statement.m(1, entity.chatToken)
      val _tmpPostId: Long? = entity.postId
      if (_tmpPostId == null) {
        statement.f(2)
      } else {
        statement.d(2, _tmpPostId)
      }
      val _tmpSubject: String? = entity.subject
      if (_tmpSubject == null) {
        statement.f(3)
      } else {
        statement.m(3, _tmpSubject)
      }
      val _tmpImageFileFullPath: String? = entity.imageFileFullPath
      if (_tmpImageFileFullPath == null) {
        statement.f(4)
      } else {
        statement.m(4, _tmpImageFileFullPath)
      }
      val _tmpCorespondent: String? = entity.corespondent
      if (_tmpCorespondent == null) {
        statement.f(5)
      } else {
        statement.m(5, _tmpCorespondent)
      }
      val _tmpCorespondentId: Long? = entity.corespondentId
      if (_tmpCorespondentId == null) {
        statement.f(6)
      } else {
        statement.d(6, _tmpCorespondentId)
      }
      val _tmpLastMessageTimestamp: Long? = entity.lastMessageTimestamp
      if (_tmpLastMessageTimestamp == null) {
        statement.f(7)
      } else {
        statement.d(7, _tmpLastMessageTimestamp)
      }
      val _tmpLastMessage: String? = entity.lastMessage
      if (_tmpLastMessage == null) {
        statement.f(8)
      } else {
        statement.m(8, _tmpLastMessage)
      }
      val _tmp: Int? = entity.isRead?.let { if(it) 1 else 0 }
      if (_tmp == null) {
        statement.f(9)
      } else {
        statement.d(9, _tmp.toLong())
      }
      val _tmpPostCategory: String? = entity.postCategory
      if (_tmpPostCategory == null) {
        statement.f(10)
      } else {
        statement.m(10, _tmpPostCategory)
      }
      val _tmpApplicantUserId: Long? = entity.applicantUserId
      if (_tmpApplicantUserId == null) {
        statement.f(11)
      } else {
        statement.d(11, _tmpApplicantUserId)
      }
      val _tmpPrice: String? = entity.price
      if (_tmpPrice == null) {
        statement.f(12)
      } else {
        statement.m(12, _tmpPrice)
      }
      // Parameter 13 fills the WHERE clause with the same token bound as the new value. This
      // statement therefore only rewrites a row whose key already equals the entity's token, and
      // it cannot change the key.
      statement.m(13, entity.chatToken)
    }
  }

  /**
   * Timestamp is this table's primary key, so two messages with the same timestamp claim the same
   * row.
   */
  class MessageInsertAdapter() : g7.k_2<ChatMessageEntity>() {
    public override fun b(): String =
        "INSERT INTO `chatmessage` (`timestamp`,`payload`,`downloaded`,`chatToken`) VALUES (?,?,?,?)"

    public override fun a(statement: r7.d_2, entity: ChatMessageEntity) {
      statement.d(1, entity.timestamp)
      val _tmpPayload: String? = entity.payload
      if (_tmpPayload == null) {
        statement.f(2)
      } else {
        statement.m(2, _tmpPayload)
      }
      val _tmpDownloaded: Int? = entity.downloaded
      if (_tmpDownloaded == null) {
        statement.f(3)
      } else {
        // The Int is widened to Long because integers are bound as Long.
        statement.d(3, _tmpDownloaded.toLong())
      }
      statement.m(4, entity.chatToken)
    }
  }

  class MessageUpdateAdapter() : g7.i_2<ChatMessageEntity>() {
    public override fun b(): String =
        "UPDATE `chatmessage` SET `timestamp` = ?,`payload` = ?,`downloaded` = ?,`chatToken` = ? WHERE `timestamp` = ?"

    public override fun a(statement: r7.d_2, entity: ChatMessageEntity) {
      statement.d(1, entity.timestamp)
      val _tmpPayload: String? = entity.payload
      if (_tmpPayload == null) {
        statement.f(2)
      } else {
        statement.m(2, _tmpPayload)
      }
      val _tmpDownloaded: Int? = entity.downloaded
      if (_tmpDownloaded == null) {
        statement.f(3)
      } else {
        statement.d(3, _tmpDownloaded.toLong())
      }
      statement.m(4, entity.chatToken)
      // Parameter 5 is the WHERE key. It reuses the entity's timestamp, so a message's key cannot
      // be moved through this update.
      statement.d(5, entity.timestamp)
    }
  }

  /**
   * Only the primary key is bound, so just that one column of the entity matters.
   */
  class SubjectDeleteAdapter() : g7.i_2<ChatSubjectEntity>() {
    public override fun b(): String =
        "DELETE FROM `chatsubject` WHERE `chatToken` = ?"

    public override fun a(statement: r7.d_2, entity: ChatSubjectEntity) {
      statement.m(1, entity.chatToken)
    }
  }

  /**
   * Only the timestamp is bound. Any row with that timestamp is deleted, whatever its chatToken.
   */
  class MessageDeleteAdapter() : g7.i_2<ChatMessageEntity>() {
    public override fun b(): String =
        "DELETE FROM `chatmessage` WHERE `timestamp` = ?"

    public override fun a(statement: r7.d_2, entity: ChatMessageEntity) {
      statement.d(1, entity.timestamp)
    }
  }
}
