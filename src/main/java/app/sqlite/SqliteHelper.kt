package app.sqlite

/**
 * An open helper of one database: its session, its name, write-ahead logging and closing.
 */
interface SqliteHelper {
    val session: SqliteSession

    val databaseName: String?

    fun setWriteAheadLoggingEnabled(isEnabled: Boolean)

    fun close()
}
