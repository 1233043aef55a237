/*
 * Defines and checks the on-disk schema of a Room database at version 3 with four order tables.
 * Room calls createAllTables on a fresh file and dropAllTables when it discards the schema. It
 * calls onPreMigrate and onPostMigrate around migrations, onValidateSchema to compare each live
 * table with the expected shape, and onOpen once the connection is ready. Nested order data is not
 * split out: items, add-ons and options are kept as TEXT columns on their parent rows, and no
 * table declares foreign keys or indices. The identity string that createAllTables writes must
 * stay equal to the first string passed to the superclass.
 */
package app.cart.dao

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.jalletia.one.community.db.CartDb_Impl

/**
 * The constructor passes version 3 and two identity strings, and Room compares the identity stored
 * in the file with them to decide whether the file matches this schema. database provides the
 * invalidation tracker that onOpen sets up.
 */
internal class CartDatabaseOpenCallback(private val database: CartDb_Impl) : RoomOpenDelegate(3, "e87399f4c113fa03f9ecf620567e225d", "75fa625d77141e54620cd3c8c22389ac") {
	/**
	 * Nothing extra runs after the tables are first created.
	 */
	public override fun onCreate(connection: SQLiteConnection) {
	}

	/**
	 * Nothing extra runs after migrations finish.
	 */
	public override fun onPostMigrate(connection: SQLiteConnection) {
	}

	/**
	 * Every statement uses IF NOT EXISTS, so running this over a partly built file leaves existing
	 * tables untouched instead of failing. The column lists here must match onValidateSchema
	 * exactly, or the next open fails validation.
	 */
	public override fun createAllTables(connection: SQLiteConnection) {
		// Keyed by sessionId, so a second order with the same sessionId targets the same row.
		// opcOrderItems holds the order's items as serialized text.
		connection.execSQL("CREATE TABLE IF NOT EXISTS `OpcOrderRequestEntity` (`sessionId` TEXT NOT NULL, `orderTimestamp` INTEGER NOT NULL, `name` TEXT NOT NULL, `location` TEXT, `image` TEXT, `retailStoreId` INTEGER NOT NULL, `opcOrderItems` TEXT NOT NULL, `officeCentreId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))")
		// Keyed by orderTimestamp, so two items with the same timestamp share one row.
		connection.execSQL("CREATE TABLE IF NOT EXISTS `OpcOrderItemRequestEntity` (`orderTimestamp` INTEGER NOT NULL, `retailStoreId` INTEGER NOT NULL, `retailStoreName` TEXT NOT NULL, `retailStoreLocation` TEXT, `retailStoreImage` TEXT, `image` TEXT, `name` TEXT NOT NULL, `basePrice` REAL, `opcItemId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `opcOrderItemAddOns` TEXT, PRIMARY KEY(`orderTimestamp`))")
		// AUTOINCREMENT ids are not reused, even after the highest row is deleted, because SQLite
		// records the largest id it has handed out.
		connection.execSQL("CREATE TABLE IF NOT EXISTS `OpcOrderItemAddOnRequestEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `opcItemAddOnId` INTEGER NOT NULL, `opcOrderItemAddOnOptions` TEXT)")
		connection.execSQL("CREATE TABLE IF NOT EXISTS `OpcOrderItemAddOnOptionRequestEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `price` REAL, `opcItemAddOnOptionId` INTEGER NOT NULL)")
		// Room's own bookkeeping table holds the identity string that is checked on later opens.
		connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
		// The fixed id keeps a single row, so INSERT OR REPLACE overwrites the identity instead of
		// adding a row.
		connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e87399f4c113fa03f9ecf620567e225d')")
	}

	/**
	 * Drops only the four entity tables. room_master_table stays and is rewritten by the INSERT OR
	 * REPLACE in createAllTables.
	 */
	public override fun dropAllTables(connection: SQLiteConnection) {
		connection.execSQL("DROP TABLE IF EXISTS `OpcOrderRequestEntity`")
		connection.execSQL("DROP TABLE IF EXISTS `OpcOrderItemRequestEntity`")
		connection.execSQL("DROP TABLE IF EXISTS `OpcOrderItemAddOnRequestEntity`")
		connection.execSQL("DROP TABLE IF EXISTS `OpcOrderItemAddOnOptionRequestEntity`")
	}

	/**
	 * The invalidation tracker is set up on each open so that observers of these tables hear about
	 * later writes.
	 */
	public override fun onOpen(connection: SQLiteConnection) {
		database.initInvalidationTracker(connection)
	}

	/**
	 * Drops any FTS content-sync triggers that Room created, before the migration statements run.
	 */
	public override fun onPreMigrate(connection: SQLiteConnection) {
		dropFtsSyncTriggers(connection)
	}

	/**
	 * Checks the four tables in a fixed order and returns at the first mismatch, so each open
	 * reports only one failing table. For each table it builds the expected TableInfo from a
	 * column map, reads the live shape with TableInfo.read and compares the two with equals.
	 */
	public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
		val _columnsOpcOrderRequestEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
		// Column arguments are the name, declared type, not-null flag, position in the primary key
		// (1 for the first key column, 0 when not in the key), default value and origin. Here
		// sessionId is TEXT NOT NULL and key column 1, matching PRIMARY KEY(`sessionId`).
		_columnsOpcOrderRequestEntity.put("sessionId", TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderRequestEntity.put("orderTimestamp", TableInfo.Column("orderTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderRequestEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		// false marks a nullable column. location and image carry no NOT NULL in the CREATE
		// statement.
		_columnsOpcOrderRequestEntity.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderRequestEntity.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderRequestEntity.put("retailStoreId", TableInfo.Column("retailStoreId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderRequestEntity.put("opcOrderItems", TableInfo.Column("opcOrderItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderRequestEntity.put("officeCentreId", TableInfo.Column("officeCentreId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderRequestEntity.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		// Empty sets mean the live table must also have no foreign keys and no indices to compare
		// equal.
		val _foreignKeysOpcOrderRequestEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
		val _indicesOpcOrderRequestEntity: MutableSet<TableInfo.Index> = mutableSetOf()
		val _infoOpcOrderRequestEntity: TableInfo = TableInfo("OpcOrderRequestEntity", _columnsOpcOrderRequestEntity, _foreignKeysOpcOrderRequestEntity, _indicesOpcOrderRequestEntity)
		// Reads the table as it exists on disk, so a table that is missing or shaped differently
		// fails the comparison below.
		val _existingOpcOrderRequestEntity: TableInfo = TableInfo.read(connection, "OpcOrderRequestEntity")
		if (!_infoOpcOrderRequestEntity.equals(_existingOpcOrderRequestEntity)) {
			// The message names the entity class and prints both shapes, Expected and then Found,
			// so the differing column can be read off directly.
			return RoomOpenDelegate.ValidationResult(false, "OpcOrderRequestEntity(com.jalletia.one.community.model.entity.OpcOrderRequestEntity).\n" + " Expected:\n" + _infoOpcOrderRequestEntity + "\n" + " Found:\n" + _existingOpcOrderRequestEntity)
		}
		val _columnsOpcOrderItemRequestEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
		// orderTimestamp is key position 1 here, matching PRIMARY KEY(`orderTimestamp`) in
		// createAllTables.
		_columnsOpcOrderItemRequestEntity.put("orderTimestamp", TableInfo.Column("orderTimestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderItemRequestEntity.put("retailStoreId", TableInfo.Column("retailStoreId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderItemRequestEntity.put("retailStoreName", TableInfo.Column("retailStoreName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderItemRequestEntity.put("retailStoreLocation", TableInfo.Column("retailStoreLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderItemRequestEntity.put("retailStoreImage", TableInfo.Column("retailStoreImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderItemRequestEntity.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderItemRequestEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		// A nullable REAL column, matching the bare `basePrice` REAL in the CREATE statement.
		_columnsOpcOrderItemRequestEntity.put("basePrice", TableInfo.Column("basePrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderItemRequestEntity.put("opcItemId", TableInfo.Column("opcItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderItemRequestEntity.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderItemRequestEntity.put("opcOrderItemAddOns", TableInfo.Column("opcOrderItemAddOns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
		val _foreignKeysOpcOrderItemRequestEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
		val _indicesOpcOrderItemRequestEntity: MutableSet<TableInfo.Index> = mutableSetOf()
		val _infoOpcOrderItemRequestEntity: TableInfo = TableInfo("OpcOrderItemRequestEntity", _columnsOpcOrderItemRequestEntity, _foreignKeysOpcOrderItemRequestEntity, _indicesOpcOrderItemRequestEntity)
		val _existingOpcOrderItemRequestEntity: TableInfo = TableInfo.read(connection, "OpcOrderItemRequestEntity")
		if (!_infoOpcOrderItemRequestEntity.equals(_existingOpcOrderItemRequestEntity)) {
			return RoomOpenDelegate.ValidationResult(false, "OpcOrderItemRequestEntity(com.jalletia.one.community.model.entity.OpcOrderItemRequestEntity).\n" + " Expected:\n" + _infoOpcOrderItemRequestEntity + "\n" + " Found:\n" + _existingOpcOrderItemRequestEntity)
		}
		val _columnsOpcOrderItemAddOnRequestEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
		// An INTEGER PRIMARY KEY AUTOINCREMENT column reads back as INTEGER, not null, at key
		// position 1.
		_columnsOpcOrderItemAddOnRequestEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderItemAddOnRequestEntity.put("opcItemAddOnId", TableInfo.Column("opcItemAddOnId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderItemAddOnRequestEntity.put("opcOrderItemAddOnOptions", TableInfo.Column("opcOrderItemAddOnOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
		val _foreignKeysOpcOrderItemAddOnRequestEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
		val _indicesOpcOrderItemAddOnRequestEntity: MutableSet<TableInfo.Index> = mutableSetOf()
		val _infoOpcOrderItemAddOnRequestEntity: TableInfo = TableInfo("OpcOrderItemAddOnRequestEntity", _columnsOpcOrderItemAddOnRequestEntity, _foreignKeysOpcOrderItemAddOnRequestEntity, _indicesOpcOrderItemAddOnRequestEntity)
		val _existingOpcOrderItemAddOnRequestEntity: TableInfo = TableInfo.read(connection, "OpcOrderItemAddOnRequestEntity")
		if (!_infoOpcOrderItemAddOnRequestEntity.equals(_existingOpcOrderItemAddOnRequestEntity)) {
			return RoomOpenDelegate.ValidationResult(false, "OpcOrderItemAddOnRequestEntity(com.jalletia.one.community.model.entity.OpcOrderItemAddOnRequestEntity).\n" + " Expected:\n" + _infoOpcOrderItemAddOnRequestEntity + "\n" + " Found:\n" + _existingOpcOrderItemAddOnRequestEntity)
		}
		val _columnsOpcOrderItemAddOnOptionRequestEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
		_columnsOpcOrderItemAddOnOptionRequestEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderItemAddOnOptionRequestEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderItemAddOnOptionRequestEntity.put("price", TableInfo.Column("price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
		_columnsOpcOrderItemAddOnOptionRequestEntity.put("opcItemAddOnOptionId", TableInfo.Column("opcItemAddOnOptionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
		val _foreignKeysOpcOrderItemAddOnOptionRequestEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
		val _indicesOpcOrderItemAddOnOptionRequestEntity: MutableSet<TableInfo.Index> = mutableSetOf()
		val _infoOpcOrderItemAddOnOptionRequestEntity: TableInfo = TableInfo("OpcOrderItemAddOnOptionRequestEntity", _columnsOpcOrderItemAddOnOptionRequestEntity, _foreignKeysOpcOrderItemAddOnOptionRequestEntity, _indicesOpcOrderItemAddOnOptionRequestEntity)
		val _existingOpcOrderItemAddOnOptionRequestEntity: TableInfo = TableInfo.read(connection, "OpcOrderItemAddOnOptionRequestEntity")
		if (!_infoOpcOrderItemAddOnOptionRequestEntity.equals(_existingOpcOrderItemAddOnOptionRequestEntity)) {
			return RoomOpenDelegate.ValidationResult(false, "OpcOrderItemAddOnOptionRequestEntity(com.jalletia.one.community.model.entity.OpcOrderItemAddOnOptionRequestEntity).\n" + " Expected:\n" + _infoOpcOrderItemAddOnOptionRequestEntity + "\n" + " Found:\n" + _existingOpcOrderItemAddOnOptionRequestEntity)
		}
		// Reached only when all four tables matched. Success carries a null message.
		return RoomOpenDelegate.ValidationResult(true, null)
	}
}
