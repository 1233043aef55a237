package com.jalletia.one.obtavo.db.calnolor

import androidx.room.RoomDatabase
import app.dravifen.CalnoLorDao

abstract class CalnoLorInfoDatabase : RoomDatabase() {
    /**
     * CalnoLorInfoDatabase_Impl implements this, creating one DAO lazily and returning it on
     * every call.
     */
    abstract fun getCalnoLorInfoDao(): CalnoLorDao
}
