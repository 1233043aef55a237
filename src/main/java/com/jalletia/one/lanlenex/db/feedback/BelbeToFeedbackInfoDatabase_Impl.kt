/*
 * Supplies the Room plumbing for the feedback store: the open delegate from
 * LockerFeedbackDbCallback, an invalidation tracker over its two tables, table clearing, and one
 * lazily built DAO. Room calls these hooks while it builds and opens the database. The table names
 * given to the tracker and to clearing must therefore be the store's own tables.
 */
package com.jalletia.one.lanlenex.db.feedback

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import locker.feedback.db.LockerFeedbackDaoImpl
import locker.feedback.db.LockerFeedbackDbCallback
import locker.feedback.db.LockerFeedbackPageDao
import kotlin.reflect.KClass

/** The database as Room's compiler would make it: LockerFeedbackDbCallback opens it, one DAO serves it. */
class BelbeToFeedbackInfoDatabase_Impl : BelbeToFeedbackInfoDatabase() {

    /**
     * Built on first use and then shared, so each call of lockerFeedbackDao returns the same
     * LockerFeedbackDaoImpl.
     */
    private val daoLazy: Lazy<LockerFeedbackPageDao> = lazy { LockerFeedbackDaoImpl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = LockerFeedbackDbCallback(this)

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList()

    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> =
        mutableMapOf(LockerFeedbackPageDao::class to listOf())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Watches both store tables, so observers of either one are told when it changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "locker_request_feedback_info_db_entity", "BelbeToFeedbackInfoRemotePageEntity")

    /**
     * Lets code in this module start the tracker on an open connection.
     */
    internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun clearAllTables() =
        super.performClear(false, "locker_request_feedback_info_db_entity", "BelbeToFeedbackInfoRemotePageEntity")

    override fun lockerFeedbackDao(): LockerFeedbackPageDao = daoLazy.value
}
