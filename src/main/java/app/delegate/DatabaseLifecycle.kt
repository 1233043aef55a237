package app.delegate

import app.sqlite.SqliteHelper

/**
 * A helper that forwards to another [SqliteHelper].
 */
interface DatabaseLifecycle {
    val delegate: SqliteHelper
}
