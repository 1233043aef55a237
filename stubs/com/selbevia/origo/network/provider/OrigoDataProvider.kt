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

        @JvmField
        var f = 0

        @JvmField
        var g = 0

        /** The headers of a request to the reader-data server (c() is the SDK's name); none here. */
        @JvmStatic
        fun c(): Map<String, String> = emptyMap()
    }

    /** Listener of the provider's answers. */
    interface DataProviderListener {
        /** New sync settings arrived. */
        fun onSyncData(obj: Any?)

        /** A request ended with that error code. */
        fun onIpApiError(errorCode: com.selbevia.origo.ip.OrigoInternalIPApiErrorCodes, message: String)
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
