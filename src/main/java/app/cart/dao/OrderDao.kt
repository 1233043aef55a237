/*
 * Declares the Room queries for the order table: two reads filtered by office centre and either
 * store or user, each sorted oldest first by order timestamp, plus a delete by office centre and
 * store, and an upsert.
 */
package app.cart.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalletia.one.community.model.entity.OpcOrderRequestEntity

@Dao
interface OrderDao {
    @Query("SELECT * FROM OpcOrderRequestEntity WHERE officeCentreId = :officeCentreId AND retailStoreId = :retailStoreId ORDER BY orderTimestamp ASC")
    suspend fun findOrders(officeCentreId: Long, retailStoreId: Long): List<OpcOrderRequestEntity>

    @Query("SELECT * FROM OpcOrderRequestEntity WHERE officeCentreId = :officeCentreId AND userId = :userId ORDER BY orderTimestamp ASC")
    suspend fun loadOrderSummaries(officeCentreId: Long, userId: Long): List<OpcOrderRequestEntity>

    @Query("DELETE FROM OpcOrderRequestEntity WHERE officeCentreId = :officeCentreId AND retailStoreId = :retailStoreId")
    suspend fun deleteOrders(officeCentreId: Long, retailStoreId: Long)

    /**
     * On a key conflict the stored row is replaced whole, which lets the item helpers write back a
     * rewritten order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveOrder(order: OpcOrderRequestEntity)
}
