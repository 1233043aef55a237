package com.jalletia.one.obtavo.db.calnolor

import androidx.room.f_2
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import roomdb.RoomOpenCallback
import app.dravifen.CalnoLorDao
import calnolor.CalnoLorDao_Impl
import app.dravifen.CalnoLorDbOpenDelegate
import kotlin.reflect.KClass

class CalnoLorInfoDatabase_Impl : CalnoLorInfoDatabase() {
    /**
     * The DAO is built on first access and then reused, so every caller shares the same instance
     * tied to this database.
     */
    @JvmField
    val daoLazy: Lazy<CalnoLorDao> = lazy { CalnoLorDao_Impl(this) }

    // No auto migrations are defined for this database.
    override fun e(autoMigrationSpecs: LinkedHashMap<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    // Tracks changes on both tables of this database.
    override fun f(): f_2 = f_2(
            this,
            mutableMapOf(),
            mutableMapOf(),
            CalnoLorInfoDbEntity.tableName,
            "CalnoLorInfoRemotePageEntity")

    override fun g(): RoomOpenCallback = CalnoLorDbOpenDelegate(this)

    override fun m(): Set<KClass<Any>> = mutableSetOf()

    override fun o(): Map<KClass<out Any>, List<Any>> = mutableMapOf(CalnoLorDao::class to emptyList())

    override fun getCalnoLorInfoDao(): CalnoLorDao = daoLazy.value

}
