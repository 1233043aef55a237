package com.jalletia.one.obtavo.db.emergencybroadcast

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.staffstatus.EmergencyDbOpenCallback
import dbopen.RoomOpenCallback
import kotlin.Lazy
import kotlin.reflect.KClass

internal class EmergencyBroadcastDb_Impl : EmergencyBroadcastDb() {
  /**
   * Creates one DAO on first access and reuses it afterwards.
   */
  private val _emergencyBroadcastDao: Lazy<EmergencyBroadcastDao> = lazy {
    EmergencyBroadcastDao_Impl(this)
  }

  protected override fun f(): InvalidationTracker {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    // Tracks the three entity tables with no shadow tables and no views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "EbStaffStatusEntity",
        "EbStaffEntity", "EbStaffStatusRemotePageEntity")
  }

  public override fun g(): RoomOpenCallback {
    val _openCallback: RoomOpenCallback = EmergencyDbOpenCallback(this)
    return _openCallback
  }

  protected override fun e(autoMigrationSpecs:
      LinkedHashMap<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    // Returns an empty list, so no migrations are supplied.
    return mutableListOf()
  }

  public override fun o(): LinkedHashMap<KClass<*>, List<KClass<*>>> =
      LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
    // Declares no type converters for the DAO.
    this[EmergencyBroadcastDao::class] = emptyList()
  }

  public override fun m(): MutableSet<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  public override fun emergencyBroadcastDao(): EmergencyBroadcastDao = _emergencyBroadcastDao.value
}
