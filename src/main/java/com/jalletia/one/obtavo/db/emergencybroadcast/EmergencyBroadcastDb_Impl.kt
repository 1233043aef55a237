/*
 * Concrete Room database over three tables: staff status, staff and remote page. The DAO is built
 * lazily from this instance. Opening is handed to EmergencyDbOpenCallback, which starts
 * invalidation tracking through initInvalidationTracker. Clearing and tracking name the same three
 * tables, so a table added to one list must be added to the other.
 */
package com.jalletia.one.obtavo.db.emergencybroadcast

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.staffstatus.EmergencyBroadcastDaoImpl
import app.staffstatus.EmergencyDbOpenCallback
import kotlin.Lazy
import kotlin.reflect.KClass

internal class EmergencyBroadcastDb_Impl : EmergencyBroadcastDb() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still share one DAO.
   */
  private val _emergencyBroadcastDao: Lazy<EmergencyBroadcastDao> = lazy {
    EmergencyBroadcastDaoImpl(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    // No shadow or view tables, so only direct changes to these three tables notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "EbStaffStatusEntity",
        "EbStaffEntity", "EbStaffStatusRemotePageEntity")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Without this callback's open handling, tracking would not start and observed data would not
    // refresh.
    val _openCallback: RoomOpenDelegate = EmergencyDbOpenCallback(this)
    return _openCallback
  }

  public override fun createAutoMigrations(autoMigrationSpecs:
      Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No automatic migrations are supplied.
    return mutableListOf()
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
      LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
    // The DAO is registered as needing no type converters.
    this[EmergencyBroadcastDao::class] = emptyList()
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  public override fun clearAllTables() {
    // Empties the same three tables the tracker watches.
    super.performClear(false, "EbStaffStatusEntity", "EbStaffEntity", "EbStaffStatusRemotePageEntity")
  }

  /** For EmergencyDbOpenCallback, which is not a subclass: starts invalidation tracking on open. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  /**
   * Returns the same lazily created DAO on every call.
   */
  public override fun emergencyBroadcastDao(): EmergencyBroadcastDao = _emergencyBroadcastDao.value
}
