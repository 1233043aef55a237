/*
 * Implements SqliteHelper and DatabaseLifecycle, but its init block throws NullPointerException.
 * Construction therefore fails before any overridden member, each of which also throws, can be
 * reached.
 */
package app.database

import app.delegate.DatabaseLifecycle
import app.sqlite.SqliteHelper
import app.sqlite.SqliteSession

class SynchronizedOpenHelperWrapper :
	SqliteHelper, DatabaseLifecycle {
	
	init {
		throw NullPointerException()
	}
	
	override val session: SqliteSession
		get() = throw NullPointerException()
	
	override val delegate: SqliteHelper
		get() = throw NullPointerException()
	
	override val databaseName: String?
		get() = throw NullPointerException()
	
	override fun setWriteAheadLoggingEnabled(isEnabled: Boolean) {
		throw NullPointerException()
	}
	
	@Synchronized
	override fun close() {
		throw NullPointerException()
	}
}
