package app.belbeto.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jalletia.one.lanlenex.db.locker.BelbeToInfoRemotePageEntity

/**
 * The DAO of the locker-request store. Its queries run through EventResourceHandler; the type and
 * status columns are kept as their text.
 */
class BelbeToInfoDaoImpl(private val __db: RoomDatabase) {
    /** Writes a page row of the locker list on the connection its caller runs it on. */
    val pageInsertAdapter = PageInsertAdapter()

    class PageInsertAdapter : EntityInsertAdapter<BelbeToInfoRemotePageEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `BelbeToInfoRemotePageEntity` (`status`,`id`,`page`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: BelbeToInfoRemotePageEntity) {
            entity.status?.let { statement.bindText(1, it) } ?: statement.bindNull(1)
            statement.bindText(2, entity.id)
            statement.bindLong(3, entity.page.toLong())
        }

        fun insertPage(db: SQLiteConnection, page: BelbeToInfoRemotePageEntity) = insert(db, page)
    }

    companion object {
        @JvmStatic
        fun stringToType(value: String): String = value

        @JvmStatic
        fun stringToStatus(value: String): String = value
    }
}
