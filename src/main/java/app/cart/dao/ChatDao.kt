package app.cart.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.jalletia.one.community.model.entity.ChatMessageEntity
import com.jalletia.one.community.model.entity.ChatSubjectEntity

@Dao
public interface ChatDao {
  /**
   * A row that conflicts on a unique key is replaced rather than causing a failure.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insertAll(entities: List<ChatMessageEntity>)

  @Query("SELECT * FROM chatsubject WHERE postId = :postId ORDER BY lastMessageTimestamp DESC")
  public suspend fun findByPostId(postId: Long): List<ChatSubjectEntity>

  /**
   * Despite its name, this deletes the chat messages of the chat token passed as [category].
   */
  @Query("DELETE FROM chatmessage WHERE chatToken = :category")
  public suspend fun findByCategory(category: String)

  /**
   * The chat messages of this token, newest first.
   */
  @Query("SELECT * FROM chatmessage WHERE chatToken = :chatToken ORDER BY timestamp DESC")
  public suspend fun findByToken(chatToken: String): List<ChatMessageEntity>

  /**
   * Despite its name, this reads the chat messages whose timestamp equals [postId].
   */
  @Query("SELECT * FROM chatmessage WHERE timestamp = :postId")
  public suspend fun deleteByPostId(postId: Long): List<ChatMessageEntity>

  @Query("SELECT * FROM chatmessage WHERE timestamp = :timestamp")
  public suspend fun findMessagesById(timestamp: Long): List<ChatMessageEntity>

  @Query("SELECT * FROM chatsubject ORDER BY lastMessageTimestamp DESC")
  public suspend fun getAll(): List<ChatSubjectEntity>

  /**
   * A plain insert: the caller deletes the token's row first.
   */
  @Insert
  public suspend fun replaceAll(entities: List<ChatSubjectEntity>)

  @Upsert
  public suspend fun insertSubjects(entities: List<ChatSubjectEntity>)

  @Upsert
  public suspend fun insertMessages(entities: List<ChatMessageEntity>)

  @Query("DELETE FROM chatsubject WHERE chatToken = :chatToken")
  public suspend fun deleteByToken(chatToken: String)

  @Query(value = "DELETE FROM chatsubject")
  public suspend fun deleteAll()
}
