/*
 * Tells Room how to create, drop, open and check the qrcode database at schema version 1.
 * createAllTables builds the qrcode table and records the identity hash in room_master_table.
 * onValidateSchema builds the expected description of the table, reads the real one from the
 * connection and returns a failure showing both when they differ. onOpen hands the connection to
 * the database, and onPreMigrate drops FTS sync triggers before a migration.
 */
package qrcode

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.jalletia.one.qr.db.QrCodeDatabase_Impl

class QrCodeOpenDelegate : RoomOpenDelegate {
  private val database: QrCodeDatabase_Impl

  /**
   * Passes version 1 and two hashes. The first hash is the same string that createAllTables writes
   * into room_master_table, so the two must change together.
   */
  constructor(database: QrCodeDatabase_Impl) : super(1, "e77aca60f44f30957b670039a4bc290b", "b11b334054ed25656bdadcb6deddf9e7") {
    this.database = database
  }

  public override fun createAllTables(connection: SQLiteConnection) {
    // Each column's type and nullability here must match the descriptions in onValidateSchema, or
    // validation reports a mismatch.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `qrcode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qrCode` TEXT, `validFrom` INTEGER, `validFromDate` TEXT, `validTo` INTEGER, `validToDate` TEXT, `userId` INTEGER, `officeCentreId` INTEGER)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE keeps a single row under that id, so running this again overwrites the
    // hash instead of adding a row.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e77aca60f44f30957b670039a4bc290b')")
  }

  public override fun dropAllTables(connection: SQLiteConnection) {
    // Only the qrcode table is dropped; room_master_table is left in place.
    connection.execSQL("DROP TABLE IF EXISTS `qrcode`")
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    database.onOpenInternal(connection)
  }

  public override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    val _columnsQrcode: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The Column arguments are name, type, notNull, primary key position and default value. id is
    // the only not-null column and is primary key position 1, while every other column uses false
    // and 0.
    _columnsQrcode.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsQrcode.put("qrCode", Column("qrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsQrcode.put("validFrom", Column("validFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsQrcode.put("validFromDate", Column("validFromDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsQrcode.put("validTo", Column("validTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsQrcode.put("validToDate", Column("validToDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsQrcode.put("userId", Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsQrcode.put("officeCentreId", Column("officeCentreId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // There are no foreign keys or indices, so the table on disk must have none either for the
    // comparison to pass.
    val _foreignKeysQrcode: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesQrcode: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoQrcode: TableInfo = TableInfo("qrcode", _columnsQrcode, _foreignKeysQrcode, _indicesQrcode)
    // Reads the table's real columns, foreign keys and indices from the open connection.
    val _existingQrcode: TableInfo = read(connection, "qrcode")
    // On a mismatch the message lists the expected description first and then the one found.
    if (!_infoQrcode.equals(_existingQrcode)) return ValidationResult(false,
        """
            |qrcode(com.jalletia.one.gym.model.QrCode).
            | Expected:
            |""".trimMargin() + _infoQrcode + """
            |
            | Found:
            |""".trimMargin() + _existingQrcode)
    return ValidationResult(true, null)
  }
}
