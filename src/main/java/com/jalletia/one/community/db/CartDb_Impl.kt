/*
 * Concrete Room database for orders. CartDatabaseOpenCallback opens it, an InvalidationTracker
 * watches four order tables, and clearAllTables empties those same tables. Every getCartDao call
 * returns one lazily built OpcOrderRequestDao_Impl.
 */
package com.jalletia.one.community.db

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.cart.dao.CartDatabaseOpenCallback
import app.cart.dao.OrderDao
import app.cart.dao.OpcOrderRequestDao_Impl as OrderDao_Impl
import androidx.room.RoomOpenDelegate
import kotlin.reflect.KClass

class CartDb_Impl : CartDb() {

    /**
     * Built on first access and reused afterwards; Kotlin's default lazy synchronizes creation
     * across threads.
     */
    private val cartDaoLazy: Lazy<OrderDao> = lazy{ OrderDao_Impl(this)}

    override fun createOpenDelegate(): RoomOpenDelegate {
        return CartDatabaseOpenCallback(this)
    }

    /**
     * Declares no auto-migrations and ignores the spec map.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):  List<Migration>{
        return ArrayList()

    }

    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val result : MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // OrderDao maps to an empty list, so it requires no type converters.
        result[OrderDao::class] = listOf()
        return result
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val result : MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return result
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // The empty maps mean no shadow tables and no views. These four names must match those in
        // clearAllTables, so that change tracking and clearing cover the same tables.
        return InvalidationTracker(this, mutableMapOf(), mutableMapOf() ,"OpcOrderRequestEntity", "OpcOrderItemRequestEntity","OpcOrderItemAddOnRequestEntity","OpcOrderItemAddOnOptionRequestEntity")
    }

    internal fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun clearAllTables() = super.performClear(false, "OpcOrderRequestEntity", "OpcOrderItemRequestEntity", "OpcOrderItemAddOnRequestEntity", "OpcOrderItemAddOnOptionRequestEntity")

    override fun getCartDao(): OrderDao {
        return cartDaoLazy.value
    }
}
