/*
 * Supplies Room with this database's concrete parts: a DAO built once on first use, an open
 * delegate constructed with this instance, and the two table names used both for change tracking
 * and for clearing. No auto migrations and no type converters are declared.
 */
package com.jalletia.one.obtavo.db.calnolor

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.dravifen.CalnoLorDao
import app.dravifen.CalnoLorDaoImpl
import app.dravifen.CalnoLorDbOpenDelegate
import kotlin.reflect.KClass

class CalnoLorInfoDatabase_Impl : CalnoLorInfoDatabase() {
    /**
     * Public and marked JvmField so other code can read it as a plain field; lazy's default
     * synchronized mode means concurrent first calls still build only one CalnoLorDaoImpl.
     */
    @JvmField
    val daoLazy: Lazy<CalnoLorDao> = lazy { CalnoLorDaoImpl(this) }

    // No auto migrations are defined for this database.
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    // Tracks changes on both tables of this database.
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
            this,
            mutableMapOf(),
            mutableMapOf(),
            CalnoLorInfoDbEntity.tableName,
            "CalnoLorInfoRemotePageEntity")

    /**
     * Passes this instance so the delegate, which is not a subclass, can call
     * initInvalidationTracker.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = CalnoLorDbOpenDelegate(this)

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Declares that CalnoLorDao needs no type converters.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf(CalnoLorDao::class to emptyList())

    override fun clearAllTables() {
        // Names the same two tables as the invalidation tracker, so a new table must be added to
        // both lists to be cleared and tracked.
        super.performClear(false, CalnoLorInfoDbEntity.tableName, "CalnoLorInfoRemotePageEntity")
    }

    /** For CalnoLorDbOpenDelegate, which is not a subclass: starts invalidation tracking on open. */
    internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun getCalnoLorInfoDao(): CalnoLorDao = daoLazy.value

}
