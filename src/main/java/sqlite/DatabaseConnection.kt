package sqlite

import androidx.sqlite.SQLiteConnection

/** The connection Room runs a DAO's statements on. */
typealias DatabaseConnection = SQLiteConnection
