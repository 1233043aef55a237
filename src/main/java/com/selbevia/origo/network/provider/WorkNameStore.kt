/*
 * One class plays two roles, chosen by its constructor: a Room access object for work names, or an
 * API response callback. The two untyped fields hold the database and its o wrapper in the first
 * role, or a callback and an OrigoDataProvider in the second. Each method casts these fields to
 * the types it expects, so the Room methods work only on an instance built from a database, and
 * handleResponse only on one built from a provider.
 */
package com.selbevia.origo.network.provider

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkName
import apiclient.ApiClient.ResponseCallback
import callback.ResultCallback
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import l8.n_2
import l8.o
import okhttp3.Response

/**
 * Either the work name DAO over a [WorkDatabase_Impl], or a response callback that
 * forwards to [OrigoDataProvider], depending on the constructor used.
 */
class WorkNameStore : ResponseCallback, n_2 {
    /**
     * Holds the database or the callback, depending on the constructor.
     */
    @JvmField
    val primary: Any

    /**
     * Holds the o built from the database, or the data provider.
     */
    @JvmField
    val secondary: Any

    constructor(database: WorkDatabase_Impl) {
        primary = database
        secondary = o(database)
    }

    constructor(dataProvider: OrigoDataProvider, callback: ResultCallback) {
        primary = callback
        secondary = dataProvider
    }

    override fun a(name: WorkName) {
        val database: RoomDatabase = primary as WorkDatabase_Impl
        // Room throws here if this is called inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (secondary as o).e(name)
            database.setTransactionSuccessful()
        } finally {
            // If e throws, setTransactionSuccessful is never reached, so ending the transaction
            // rolls it back.
            database.endTransaction()
        }
    }

    override fun handleResponse(p0: Int, p1: Response?, p2: String?) {
        val callback = primary as OrigoDataProvider.ReaderCallback
        val dataProvider = secondary as OrigoDataProvider
        val step = OrigoDataProvider.flowIndex + 29
        OrigoDataProvider.flowStep = step % 128
        // Both branches dispatch the same arguments; on an even step, the dispatch is followed by
        // a NullPointerException.
        if (step % 2 == 0) {
            OrigoDataProvider.dispatch(567189798, -567189797, p0, arrayOf<Any?>(callback, dataProvider, p0, p1))
            throw NullPointerException()
        }
        OrigoDataProvider.dispatch(567189798, -567189797, p0, arrayOf<Any?>(callback, dataProvider, p0, p1))
    }

    override fun c(s: String): ArrayList<String> {
        // The query has one bind argument, the work spec id.
        val query = RoomSQLiteQuery.Companion.acquire(1, "SELECT name FROM workname WHERE work_spec_id=?")
        query.D(1, s)
        val database: RoomDatabase = primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor: Cursor = query(database, query, false)
        try {
            // The list is sized to the row count and stays empty when no row matches.
            val list = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }
}
