/*
 * Reads the chatsubject rows for one postId into ChatSubjectEntity objects, newest
 * lastMessageTimestamp first. The SQL is prepared and the postId is bound as parameter 1. Column
 * positions are looked up once by name, and each step of the statement then yields one row that is
 * copied field by field into an entity. use closes the statement both when the list is returned
 * and when an exception leaves the block.
 */
package app.cart.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.jalletia.one.community.model.entity.ChatSubjectEntity

internal class ChatSubjectsByPostQuery(
  private val postId: Long,
) : Function1<SQLiteConnection, List<ChatSubjectEntity>> {
  public override fun invoke(_connection: SQLiteConnection): List<ChatSubjectEntity> {
    // SQLite sorts NULL lowest, so rows with a NULL lastMessageTimestamp come last under DESC.
    val _sql: String = "SELECT * FROM chatsubject WHERE postId = ? ORDER BY lastMessageTimestamp DESC"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, postId)
      // Indices are resolved before the loop so each row is read by position. A missing column
      // throws here rather than partway through reading.
      val _columnIndexOfChatToken: Int = getColumnIndexOrThrow(_stmt, "chatToken")
      val _columnIndexOfPostId: Int = getColumnIndexOrThrow(_stmt, "postId")
      val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
      val _columnIndexOfImageFileFullPath: Int = getColumnIndexOrThrow(_stmt,
          "imageFileFullPath")
      val _columnIndexOfCorespondent: Int = getColumnIndexOrThrow(_stmt, "corespondent")
      val _columnIndexOfCorespondentId: Int = getColumnIndexOrThrow(_stmt, "corespondentId")
      val _columnIndexOfLastMessageTimestamp: Int = getColumnIndexOrThrow(_stmt,
          "lastMessageTimestamp")
      val _columnIndexOfLastMessage: Int = getColumnIndexOrThrow(_stmt, "lastMessage")
      val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
      val _columnIndexOfPostCategory: Int = getColumnIndexOrThrow(_stmt, "postCategory")
      val _columnIndexOfApplicantUserId: Int = getColumnIndexOrThrow(_stmt, "applicantUserId")
      val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _result: MutableList<ChatSubjectEntity> = mutableListOf()
      // step returns false once the rows run out, so when no rows match, the result is an empty
      // list.
      while (_stmt.step()) {
        val _item: ChatSubjectEntity
        val _tmpChatToken: String
        // chatToken is read without a null check, unlike every other column.
        _tmpChatToken = _stmt.getText(_columnIndexOfChatToken)
        // isNull is checked first so that a SQL NULL becomes a Kotlin null instead of being read
        // as a number or as text.
        val _tmpPostId: Long?
        if (_stmt.isNull(_columnIndexOfPostId)) {
          _tmpPostId = null
        } else {
          _tmpPostId = _stmt.getLong(_columnIndexOfPostId)
        }
        val _tmpSubject: String?
        if (_stmt.isNull(_columnIndexOfSubject)) {
          _tmpSubject = null
        } else {
          _tmpSubject = _stmt.getText(_columnIndexOfSubject)
        }
        val _tmpImageFileFullPath: String?
        if (_stmt.isNull(_columnIndexOfImageFileFullPath)) {
          _tmpImageFileFullPath = null
        } else {
          _tmpImageFileFullPath = _stmt.getText(_columnIndexOfImageFileFullPath)
        }
        val _tmpCorespondent: String?
        if (_stmt.isNull(_columnIndexOfCorespondent)) {
          _tmpCorespondent = null
        } else {
          _tmpCorespondent = _stmt.getText(_columnIndexOfCorespondent)
        }
        val _tmpCorespondentId: Long?
        if (_stmt.isNull(_columnIndexOfCorespondentId)) {
          _tmpCorespondentId = null
        } else {
          _tmpCorespondentId = _stmt.getLong(_columnIndexOfCorespondentId)
        }
        val _tmpLastMessageTimestamp: Long?
        if (_stmt.isNull(_columnIndexOfLastMessageTimestamp)) {
          _tmpLastMessageTimestamp = null
        } else {
          _tmpLastMessageTimestamp = _stmt.getLong(_columnIndexOfLastMessageTimestamp)
        }
        val _tmpLastMessage: String?
        if (_stmt.isNull(_columnIndexOfLastMessage)) {
          _tmpLastMessage = null
        } else {
          _tmpLastMessage = _stmt.getText(_columnIndexOfLastMessage)
        }
        val _tmpIsRead: Boolean?
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfIsRead)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
        }
        // Any nonzero integer means true, 0 means false and NULL stays null. A stored 2, for
        // example, reads as true.
        _tmpIsRead = _tmp?.let { it != 0 }
        val _tmpPostCategory: String?
        if (_stmt.isNull(_columnIndexOfPostCategory)) {
          _tmpPostCategory = null
        } else {
          _tmpPostCategory = _stmt.getText(_columnIndexOfPostCategory)
        }
        val _tmpApplicantUserId: Long?
        if (_stmt.isNull(_columnIndexOfApplicantUserId)) {
          _tmpApplicantUserId = null
        } else {
          _tmpApplicantUserId = _stmt.getLong(_columnIndexOfApplicantUserId)
        }
        // price is stored and read as text, not as a number.
        val _tmpPrice: String?
        if (_stmt.isNull(_columnIndexOfPrice)) {
          _tmpPrice = null
        } else {
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
        }
        // The arguments are positional, so their order must match the ChatSubjectEntity
        // constructor.
        _item = ChatSubjectEntity(_tmpChatToken,_tmpPostId,_tmpSubject,_tmpImageFileFullPath,_tmpCorespondent,_tmpCorespondentId,_tmpLastMessageTimestamp,_tmpLastMessage,_tmpIsRead,_tmpPostCategory,_tmpApplicantUserId,_tmpPrice)
        _result.add(_item)
      }
      return _result
    }
  }
}
