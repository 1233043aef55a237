package app.belbeto.db

import androidx.room.RoomDatabase

/**
 * The DAO of the locker-request store. Its queries run through EventResourceHandler; the type and
 * status columns are kept as their text.
 */
class BelbeToInfoDaoImpl(private val __db: RoomDatabase) {
    companion object {
        @JvmStatic
        fun stringToType(value: String): String = value

        @JvmStatic
        fun stringToStatus(value: String): String = value
    }
}
