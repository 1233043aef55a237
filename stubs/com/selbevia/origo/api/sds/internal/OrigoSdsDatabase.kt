// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.api.sds.internal

import android.content.Context

/** The SDK's settings database: one instance, handing out its access object. */
class OrigoSdsDatabase private constructor() {
    private val dao = SdsDao()

    fun sdsDao(): SdsDao = dao

    companion object {
        private val instance = OrigoSdsDatabase()

        fun getInstance(context: Context): OrigoSdsDatabase = instance
    }
}
