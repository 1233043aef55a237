package app.cart.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.jalletia.one.community.model.entity.ChatSubjectEntity

@Dao
public interface ChatDao {
  /**
   * A row that conflicts on a unique key is replaced rather than causing a failure.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun insertAll(entities: List<ChatSubjectEntity>)

  @Query("SELECT * FROM chatsubject WHERE postId = :postId ORDER BY lastMessageTimestamp DESC")
  public suspend fun findByPostId(postId: Long): List<ChatSubjectEntity>

  @Query("SELECT * FROM chatsubject WHERE postCategory = :category ORDER BY lastMessageTimestamp DESC")
  public suspend fun findByCategory(category: String): List<ChatSubjectEntity>

  /**
   * LIMIT 1 returns at most one row; no match gives null.
   */
  @Query("SELECT * FROM chatsubject WHERE chatToken = :chatToken LIMIT 1")
  public suspend fun findByToken(chatToken: String): ChatSubjectEntity?

  @Query("DELETE FROM chatsubject WHERE postId = :postId")
  public suspend fun deleteByPostId(postId: Long)

  /**
   * Delete and insert share one transaction, so an insert failure rolls back the delete and
   * readers never see the emptied table.
   */
  @Transaction
  public suspend fun replaceAll(entities: List<ChatSubjectEntity>): Unit {
    deleteAll()
    insertAll(entities)
  }

  @Query("DELETE FROM chatsubject WHERE chatToken = :chatToken")
  public suspend fun deleteByToken(chatToken: String)

  @Query(value = "DELETE FROM chatsubject")
  public suspend fun deleteAll()
}
