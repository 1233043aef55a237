package app.sqlite

/**
 * An open database session handed out by a [SqliteHelper].
 */
interface SqliteSession
