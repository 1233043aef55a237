/*
 * Implements SqliteHelper and DatabaseLifecycle, but every overridden property getter and method
 * throws NullPointerException. An instance can be constructed, yet reading session, delegate or
 * databaseName, or calling either method, fails.
 */
package app.database

import app.delegate.DatabaseLifecycle
import app.sqlite.SqliteHelper
import app.sqlite.SqliteSession

class OpenHelperWrapper : SqliteHelper, DatabaseLifecycle {
	override val session: SqliteSession
		get() = throw NullPointerException()
	
	override val delegate: SqliteHelper
		get() = throw NullPointerException()
	
	override val databaseName: String?
		get() = throw NullPointerException()
	
	override fun setWriteAheadLoggingEnabled(isEnabled: Boolean) {
		throw NullPointerException()
	}
	
	override fun close() {
		throw NullPointerException()
	}
	
}
