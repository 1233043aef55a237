/*
 * Implements the invitation details Room database: it builds the DAO lazily, supplies the open
 * callback, and tells Room which two tables to watch for changes and to clear. The invalidation
 * tracker and clearAllTables list the same two table names, so the two lists move together. No
 * auto-migrations or migration specs are declared, so both migration hooks return empty
 * collections.
 */
package com.jalletia.one.event.db

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.invitation.db.EventInvitationDao
import app.invitation.db.EventInvitationDaoImpl
import app.invitation.db.EventInvitationDatabaseCallback
import androidx.room.RoomOpenDelegate
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class EventInvitationDetailsDatabase_Impl : EventInvitationDetailsDatabase() {
  /**
   * Created on the first getInvitationDao call and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent callers share one instance.
   */
  @JvmField
  val _eventInvitationDao: Lazy<EventInvitationDao> = lazy {
    EventInvitationDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return EventInvitationDatabaseCallback(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    // Tables named here are watched for changes; there are no shadow or view tables, hence the
    // empty maps.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "event_invitation_details_response_db_entity", "EventInvitationDetailsRemotePageEntity")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // Declares that the DAO needs no type converters.
    _typeConvertersMap.put(EventInvitationDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun getInvitationDao(): EventInvitationDao = _eventInvitationDao.value

  /**
   * Deletes every row from both tables named here.
   */
  public override fun clearAllTables() = super.performClear(false, "event_invitation_details_response_db_entity", "EventInvitationDetailsRemotePageEntity")

  internal fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)
}
