/*
 * Reads and writes two tables for locker feedback: the feedback rows, and the page rows that track
 * paging per status. Writes go through upsert adapters, which pair an INSERT with an UPDATE by id,
 * and each write runs inside a transaction on a writable connection; reads run on read-only
 * connections. Status is stored as the enum's name text through the companion converters and read
 * back through their strict inverse. observeByUserAndOffice hands paging to
 * FeedbackObservableQuery, which calls back into query to map the rows.
 */
package locker.feedback.db

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoDbEntity
import com.jalletia.one.lanlenex.db.feedback.BelbeToFeedbackInfoRemotePageEntity
import com.jalletia.one.lanlenex.model.LockerFeedbackStatus

class LockerFeedbackDaoImpl(`__db`: RoomDatabase) : LockerFeedbackPageDao {
    /**
     * Shared with the query extension and FeedbackObservableQuery, which run on this same
     * database.
     */
    internal val `__db`: RoomDatabase
    /**
     * Upserts feedback rows keyed by their numeric id.
     */
    private val `__insertAdapterOfBelbeToFeedbackInfoDbEntity`: EntityUpsertAdapter<BelbeToFeedbackInfoDbEntity>
    /**
     * Upserts page rows keyed by their text id; its INSERT half is pageInsertionAdapter.
     */
    private val `__insertAdapterOfBelbeToFeedbackInfoRemotePageEntity`: EntityUpsertAdapter<BelbeToFeedbackInfoRemotePageEntity>
  /**
   * The plain insert of page rows: the INSERT half of the page upsert below, and, alone, the insert
   * transactions' insert: a row whose id is already stored fails there instead of being updated.
   */
  internal val pageInsertionAdapter: EntityInsertAdapter<BelbeToFeedbackInfoRemotePageEntity> =
      object : EntityInsertAdapter<BelbeToFeedbackInfoRemotePageEntity>() {
    public override fun createQuery(): String =
        "INSERT INTO `BelbeToFeedbackInfoRemotePageEntity` (`status`,`id`,`page`) VALUES (?,?,?)"

    // Binds in the order of the column list above: status (or NULL), then id, then page.
    public override fun bind(statement: SQLiteStatement, entity: BelbeToFeedbackInfoRemotePageEntity) {
      val _tmpStatus: LockerFeedbackStatus? = entity.status
      if (_tmpStatus == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, __LockerFeedbackStatus_enumToString(_tmpStatus))
      }
      statement.bindText(2, entity.id)
      // page is an Int, widened to fit the column's INTEGER storage.
      statement.bindLong(3, entity.page.toLong())
    }
  }

    /**
     * Property initialisers and this block run in source order, so pageInsertionAdapter, declared
     * above, is already set when it is passed in below; if it were declared after this block, it
     * would still be null there.
     */
    init {
      this.__db = __db
      // Room's upsert tries the INSERT first and, when it hits a unique-key conflict on id, runs
      // the UPDATE below instead.
      this.__insertAdapterOfBelbeToFeedbackInfoDbEntity = EntityUpsertAdapter<BelbeToFeedbackInfoDbEntity>(object :
          EntityInsertAdapter<BelbeToFeedbackInfoDbEntity>() {
        public override fun createQuery(): String =
            "INSERT INTO `locker_request_feedback_info_db_entity` (`id`,`userId`,`officeCentreId`,`status`,`jsonData`) VALUES (?,?,?,?,?)"

        public override fun bind(statement: SQLiteStatement, entity: BelbeToFeedbackInfoDbEntity) {
          statement.bindLong(1, entity.id)
          statement.bindLong(2, entity.userId)
          statement.bindLong(3, entity.officeCentreId)
          val _tmpStatus: LockerFeedbackStatus? = entity.status
          if (_tmpStatus == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, __LockerFeedbackStatus_enumToString(_tmpStatus))
          }
          val _tmpJsonData: String? = entity.jsonData
          if (_tmpJsonData == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpJsonData)
          }
        }
      }, object : EntityDeleteOrUpdateAdapter<BelbeToFeedbackInfoDbEntity>() {
        // id is both set and matched, so the row keeps its key; binding 6 repeats it for the
        // WHERE.
        public override fun createQuery(): String =
            "UPDATE `locker_request_feedback_info_db_entity` SET `id` = ?,`userId` = ?,`officeCentreId` = ?,`status` = ?,`jsonData` = ? WHERE `id` = ?"

        public override fun bind(statement: SQLiteStatement, entity: BelbeToFeedbackInfoDbEntity) {
          statement.bindLong(1, entity.id)
          statement.bindLong(2, entity.userId)
          statement.bindLong(3, entity.officeCentreId)
          val _tmpStatus: LockerFeedbackStatus? = entity.status
          if (_tmpStatus == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, __LockerFeedbackStatus_enumToString(_tmpStatus))
          }
          val _tmpJsonData: String? = entity.jsonData
          if (_tmpJsonData == null) {
            statement.bindNull(5)
          } else {
            statement.bindText(5, _tmpJsonData)
          }
          statement.bindLong(6, entity.id)
        }
      })
      this.__insertAdapterOfBelbeToFeedbackInfoRemotePageEntity = EntityUpsertAdapter<BelbeToFeedbackInfoRemotePageEntity>(pageInsertionAdapter,
          object : EntityDeleteOrUpdateAdapter<BelbeToFeedbackInfoRemotePageEntity>() {
        public override fun createQuery(): String =
            "UPDATE `BelbeToFeedbackInfoRemotePageEntity` SET `status` = ?,`id` = ?,`page` = ? WHERE `id` = ?"

        public override fun bind(statement: SQLiteStatement, entity: BelbeToFeedbackInfoRemotePageEntity) {
          val _tmpStatus: LockerFeedbackStatus? = entity.status
          if (_tmpStatus == null) {
            statement.bindNull(1)
          } else {
            statement.bindText(1, __LockerFeedbackStatus_enumToString(_tmpStatus))
          }
          // Read once and bound twice: as the SET value and as the WHERE key.
          val _tmpId: String = entity.id
          statement.bindText(2, _tmpId)
          statement.bindLong(3, entity.page.toLong())
          statement.bindText(4, _tmpId)
        }
      })
    }

  /** The same page insert, under the name InsertFeedbackPagesTransaction uses for its list of pages. */
  internal val feedbackInsertionAdapter: EntityInsertAdapter<BelbeToFeedbackInfoRemotePageEntity>
    get() = pageInsertionAdapter

  /**
   * Despite its name, this upserts feedback rows, not page rows, all in one transaction, so a
   * failure part way leaves none of the list written. It blocks the calling thread until it is
   * done.
   */
  public override fun insertPages(entries: ArrayList<BelbeToFeedbackInfoDbEntity>) {
    RoomDatabaseBlocking@ performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfBelbeToFeedbackInfoDbEntity.upsert(_connection, entries)
    }
  }

  /**
   * Upserts a single page row by id: a new id inserts a row, and a stored id has its status and
   * page replaced.
   */
  public override suspend fun insertPage(feedbackEntries: BelbeToFeedbackInfoRemotePageEntity): Unit {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfBelbeToFeedbackInfoRemotePageEntity.upsert(_connection, feedbackEntries)
    }
  }

  /**
   * Returns some row with the given status, or null when none matches. A null status binds NULL,
   * and NULL = NULL is never true in SQL, so that call finds no row.
   */
  public override suspend fun findFirstPageByStatus(status: LockerFeedbackStatus?): BelbeToFeedbackInfoRemotePageEntity? {
    return performSuspending(__db, true, false) { _connection ->
          val _sql: String = "SELECT * FROM BelbeToFeedbackInfoRemotePageEntity WHERE status = ? LIMIT 1"
          _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            if (status == null) {
              _stmt.bindNull(_argIndex)
            } else {
              _stmt.bindText(_argIndex, __LockerFeedbackStatus_enumToString(status))
            }
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
            val _result: BelbeToFeedbackInfoRemotePageEntity?
            if (_stmt.step()) {
              val _tmpStatus: LockerFeedbackStatus?
              if (_stmt.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null
              } else {
                // Throws for stored status text the enum doesn't know, rather than returning null.
                _tmpStatus = __LockerFeedbackStatus_enumFromString(_stmt.getText(_columnIndexOfStatus))
              }
              val _tmpId: String
              _tmpId = _stmt.getText(_columnIndexOfId)
              val _tmpPage: Int
              // page is read as a Long and narrowed to Int, mirroring the widening on write.
              _tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
              _result = BelbeToFeedbackInfoRemotePageEntity(_tmpStatus, _tmpId, _tmpPage)
            } else {
              _result = null
            }
            // use closes the statement whether or not a row was found.
            return@use _result
          }
    }
  }

  /**
   * Deletes page rows whose id matches the id of a feedback row for this user, office and status;
   * the feedback rows themselves stay. A null status matches nothing, as above.
   */
  public override fun deleteByUserAndOffice(
    userId: Long,
    officeCentreId: Long,
    status: LockerFeedbackStatus?,
  ) {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "\n            DELETE FROM BelbeToFeedbackInfoRemotePageEntity\n            WHERE id IN (\n                SELECT id\n                FROM locker_request_feedback_info_db_entity\n                WHERE userId = ? \n                AND officeCentreId = ?\n                AND status = ?\n            )\n            "
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, officeCentreId)
        _argIndex = 3
        if (status == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, __LockerFeedbackStatus_enumToString(status))
        }
        // One step runs the DELETE, which returns no rows.
        _stmt.step()
      }
    }
  }

  /**
   * Builds no rows itself: it returns a paging source whose query binds these three values each
   * time it is prepared, so every page load uses the arguments captured here.
   */
  public override fun observeByUserAndOffice(
    userId: Long,
    officeCentreId: Long,
    status: LockerFeedbackStatus?,
  ): PagingSource<Int, BelbeToFeedbackInfoDbEntity> {
    val _sql: String = "SELECT * FROM locker_request_feedback_info_db_entity WHERE userId = ? AND officeCentreId = ? AND status = ?"
    val _statement: RoomRawQuery = RoomRawQuery(_sql,  { _stmt: SQLiteStatement ->
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, userId)
          _argIndex = 2
          _stmt.bindLong(_argIndex, officeCentreId)
          _argIndex = 3
          val _tmpStatus: LockerFeedbackStatus? = status
          if (_tmpStatus == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, __LockerFeedbackStatus_enumToString(_tmpStatus))
          }
    })
    // Changes to this table invalidate the paging source so that it reloads; writes to the page
    // table don't.
    val _tables: Array<String> = arrayOf("locker_request_feedback_info_db_entity")
    return FeedbackObservableQuery(_statement, this, __db, _tables)
  }

  public companion object {
    /**
     * This when is exhaustive, so a new enum constant fails to compile here until it gets a stored
     * name.
     */
    fun __LockerFeedbackStatus_enumToString(_value: LockerFeedbackStatus): String = when
        (_value) {
      LockerFeedbackStatus.OPEN -> "OPEN"
      LockerFeedbackStatus.RESOLVED -> "RESOLVED"
    }

    /**
     * Matching is exact and case-sensitive; any other text, such as lowercase open, throws.
     */
    fun __LockerFeedbackStatus_enumFromString(_value: String): LockerFeedbackStatus = when (_value) {
      "OPEN" -> LockerFeedbackStatus.OPEN
      "RESOLVED" -> LockerFeedbackStatus.RESOLVED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }
}
