/*
 * Abstract Room database for chats; @JvmName keeps the chatDao getter from clashing with
 * getChatDao.
 */
package com.jalletia.one.community.db

import androidx.room.RoomDatabase
import app.cart.dao.ChatDao

abstract class ChatDb : RoomDatabase() {
    abstract fun  getChatDao(): ChatDao

    val chatDao: ChatDao
        @JvmName("chatDao") get() = getChatDao()
}
