/*
 * Room database implementation for the qrcode table. It gives Room a schema callback for opening,
 * tracks invalidation on that one table, and builds its DAO once, lazily. QrCodeSchemaCallback is
 * not a subclass, so it calls back through onOpenInternal to start invalidation tracking when a
 * connection opens.
 */
package com.jalletia.one.qr.db

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.cache.QrCodeDao
import app.cache.QrCodeSchemaCallback
import com.jalletia.one.view.fragment.community.events.ValidResponsesFunction
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

class QrCodeDatabase_Impl : QrCodeDatabase() {
  /**
   * The DAO is built on the first qrCodeDao() call. Kotlin's default lazy mode is synchronized, so
   * concurrent callers share one DAO instance.
   */
  private val daoLazy: Lazy<QrCodeDao> = lazy(ValidResponsesFunction(this, 1) as () -> QrCodeDao)

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return QrCodeSchemaCallback(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // There are no shadow tables or views, so only writes to qrcode invalidate observers.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "qrcode")
  }

  public override fun clearAllTables() {
    // Empties only the qrcode table.
    super.performClear(false, "qrcode")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO is listed with no required converters.
    _typeConvertersMap.put(QrCodeDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migrations are declared, so both collections stay empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun qrCodeDao(): QrCodeDao = daoLazy.value

  /** For QrCodeSchemaCallback, which is not a subclass: starts invalidation tracking on open. */
  internal fun onOpenInternal(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
