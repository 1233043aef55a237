/*
 * Declares the Room database that hands out the QR-code DAO.
 */
package com.jalletia.one.qr.db

import androidx.room.RoomDatabase
import app.cache.QrCodeDao

abstract class QrCodeDatabase : RoomDatabase() {

    abstract fun qrCodeDao(): QrCodeDao
}
