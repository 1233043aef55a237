/*
 * Room database; its only DAO is obtained through emergencyBroadcastDao.
 */
package com.jalletia.one.obtavo.db.emergencybroadcast

import androidx.room.RoomDatabase

abstract class EmergencyBroadcastDb : RoomDatabase() {
    abstract fun emergencyBroadcastDao(): EmergencyBroadcastDao
}
