/*
 * Implements OrderDao on top of a RoomDatabase. Each public method hands a block to
 * performSuspending along with a read-only flag and a transaction flag. The init block builds the
 * statement adapters once. The upsert adapter writes OpcOrderRequestEntity rows keyed by
 * sessionId, and the delete adapter removes rows by that key. The reads and deletes that filter by
 * officeCentreId are done by the query objects passed to performSuspending, each given the ids
 * from its method.
 */
package app.cart.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.jalletia.one.community.model.entity.OpcOrderItemRequestEntity
import com.jalletia.one.community.model.entity.OpcOrderRequestEntity
import com.jalletia.one.view.fragment.community.events.StatusOrOrderHandler

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class OpcOrderRequestDao_Impl(
  __db: RoomDatabase,
) : OrderDao {
  /**
   * JvmField makes this a plain public field instead of a property with a getter.
   */
  @JvmField
  public val __db: RoomDatabase

  /**
   * Tries the INSERT first and runs the UPDATE when the sessionId key already exists, so one call
   * either adds a row or replaces one.
   */
  @JvmField
  public val __upsertAdapterOfOpcOrderRequestEntity: EntityUpsertAdapter<OpcOrderRequestEntity>

  private val __deleteAdapterOfOpcOrderRequestEntity: EntityDeleteOrUpdateAdapter<OpcOrderRequestEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfOpcOrderRequestEntity = EntityUpsertAdapter<OpcOrderRequestEntity>(object :
        EntityInsertAdapter<OpcOrderRequestEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `OpcOrderRequestEntity` (`sessionId`,`orderTimestamp`,`name`,`location`,`image`,`retailStoreId`,`opcOrderItems`,`officeCentreId`,`userId`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Parameters 1 to 9 follow the column order of the INSERT. The nullable location and image
      // bind NULL when they are absent.
      protected override fun bind(statement: SQLiteStatement, entity: OpcOrderRequestEntity) {
        statement.bindText(1, entity.sessionId)
        statement.bindLong(2, entity.orderTimestamp)
        statement.bindText(3, entity.name)
        if (entity.location == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.location)
        }
        if (entity.image == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.image)
        }
        statement.bindLong(6, entity.retailStoreId)
        // The item list goes into column 7 as a JSON array string that Gson builds from the list's
        // elements.
        val _tmp: List<OpcOrderItemRequestEntity>? = entity.opcOrderItems
        val _tmp_1: String?
        if (_tmp != null) {
          _tmp_1 = try {
            Gson().toJson(_tmp.toTypedArray())
          } catch (e: Exception) {
            null
          }
        } else {
          _tmp_1 = null
        }
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_1)
        }
        statement.bindLong(8, entity.officeCentreId)
        statement.bindLong(9, entity.userId)
      }
    }, object : EntityDeleteOrUpdateAdapter<OpcOrderRequestEntity>() {
      // Used only when the INSERT hits an existing sessionId. It rewrites every column of the row
      // that already holds that key.
      protected override fun createQuery(): String =
          "UPDATE `OpcOrderRequestEntity` SET `sessionId` = ?,`orderTimestamp` = ?,`name` = ?,`location` = ?,`image` = ?,`retailStoreId` = ?,`opcOrderItems` = ?,`officeCentreId` = ?,`userId` = ? WHERE `sessionId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OpcOrderRequestEntity) {
        statement.bindText(1, entity.sessionId)
        statement.bindLong(2, entity.orderTimestamp)
        statement.bindText(3, entity.name)
        if (entity.location == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.location)
        }
        if (entity.image == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.image)
        }
        statement.bindLong(6, entity.retailStoreId)
        val _tmp: List<OpcOrderItemRequestEntity>? = entity.opcOrderItems
        val _tmp_1: String?
        if (_tmp != null) {
          _tmp_1 = try {
            Gson().toJson(_tmp.toTypedArray())
          } catch (e: Exception) {
            null
          }
        } else {
          _tmp_1 = null
        }
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp_1)
        }
        statement.bindLong(8, entity.officeCentreId)
        statement.bindLong(9, entity.userId)
        // The tenth parameter is the WHERE key. sessionId is bound both in SET and in WHERE, so
        // the row is matched and its key stays the same.
        statement.bindText(10, entity.sessionId)
      }
    })
    this.__deleteAdapterOfOpcOrderRequestEntity = object :
        EntityDeleteOrUpdateAdapter<OpcOrderRequestEntity>() {
      // Matches by sessionId alone, so the entity's other fields do not affect which row is
      // deleted.
      protected override fun createQuery(): String =
          "DELETE FROM `OpcOrderRequestEntity` WHERE `sessionId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OpcOrderRequestEntity) {
        statement.bindText(1, entity.sessionId)
      }
    }
  }

  /**
   * Writable and run inside a transaction, so the work of the handler built from this DAO and
   * entity commits or rolls back as a unit.
   */
  public override suspend fun saveOrder(entity: OpcOrderRequestEntity): Unit =
      performSuspending(__db, false, true, StatusOrOrderHandler(1, this, entity))

  /**
   * Read-only and outside a transaction; no match gives an empty list.
   */
  public override suspend fun loadOrderSummaries(officeCentreId: Long, userId: Long):
      List<OpcOrderRequestEntity> =
      performSuspending(__db, true, false, SelectOrdersByUserQuery(officeCentreId, userId))

  /**
   * Read-only and outside a transaction. It passes both ids to the query object.
   */
  public override suspend fun findOrders(officeCentreId: Long, retailStoreId: Long):
      List<OpcOrderRequestEntity> =
      performSuspending(__db, true, false, SelectOrdersByStoreQuery(officeCentreId, retailStoreId))

  /**
   * Writable and run inside a transaction, so the delete either applies in full or leaves the
   * table unchanged.
   */
  public override suspend fun deleteOrders(officeCentreId: Long, retailStoreId: Long):
      Unit = performSuspending(__db, false, true, DeleteOrdersByStoreQuery(officeCentreId, retailStoreId))
}
