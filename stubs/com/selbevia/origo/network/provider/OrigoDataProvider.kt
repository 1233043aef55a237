// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.network.provider

import com.selbevia.origo.api.OrigoMobileKeysApiErrorCode
import com.selbevia.origo.ip.internal.OrigoReaderLocationHandle
import model.PagingItemMapperTwo

/** The SDK's provider of reader data from its server; none is reachable here. */
class OrigoDataProvider {
    companion object {
        @JvmField
        var flowIndex = 0

        @JvmField
        var flowStep = 1
    }

    /** Reports a failed reader-location request; nobody listens here. */
    object ErrorReporter {
        fun report(
            handle: OrigoReaderLocationHandle,
            errorCode: OrigoMobileKeysApiErrorCode,
            response: PagingItemMapperTwo? = null,
            message: String? = null,
        ) {
        }
    }
}
