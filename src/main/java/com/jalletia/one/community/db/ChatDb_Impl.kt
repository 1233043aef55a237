/*
 * Concrete Room database for chats. ChatDbOpenDelegate opens it, and an InvalidationTracker
 * watches the chatsubject and chatmessage tables, which clearAllTables also empties. Every
 * getChatDao call returns one lazily built ChatDaoImpl.
 */
package com.jalletia.one.community.db

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.cart.dao.ChatDao
import app.cart.dao.ChatDaoImpl as ChatDao_Impl
import app.cart.dao.ChatDbOpenDelegate
import androidx.room.RoomOpenDelegate
import kotlin.reflect.KClass

class ChatDb_Impl : ChatDb() {

    /**
     * Created on first access and then reused; the default lazy is synchronized.
     */
    private val chatDaoLazy: Lazy<ChatDao> = lazy { ChatDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return ChatDbOpenDelegate(this)
    }

    /**
     * No auto-migrations are declared, and the spec map goes unused.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):  List<Migration>{
        return ArrayList()

    }

    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val result : MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // ChatDao needs no type converters, so its list is empty.
        result[ChatDao::class] = listOf()
        return result
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val result : MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return result
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Having no shadow tables or views leaves both maps empty. Keep these names in step with
        // clearAllTables.
        return InvalidationTracker(this, mutableMapOf(), mutableMapOf() ,"chatsubject",
            "chatmessage")
    }

    internal fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun clearAllTables() = super.performClear(false, "chatsubject", "chatmessage")

    override fun getChatDao(): ChatDao {
        return chatDaoLazy.value
    }
}
