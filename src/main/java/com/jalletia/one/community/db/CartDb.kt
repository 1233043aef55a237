/*
 * Abstract Room database for orders; @JvmName renames the cartDao getter so it doesn't clash with
 * getCartDao.
 */
package com.jalletia.one.community.db

import androidx.room.RoomDatabase
import app.cart.dao.OrderDao

abstract class CartDb : RoomDatabase() {

    abstract fun  getCartDao():OrderDao

    val cartDao: OrderDao
        @JvmName("cartDao") get() = getCartDao()
}
