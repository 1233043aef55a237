// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.network.provider

import com.selbevia.origo.ip.OrigoInternalIPApiErrorCodes

/**
 * The SDK's time-sync helper (R8 gave it this name): its listener and its hidden strings, which
 * are not decoded (every decode gives an empty string).
 */
object AlertDialogStyle {
    @JvmField
    var flowCounter = 0

    @JvmStatic
    fun decode(encoded: String, reverse: Boolean, keys: IntArray, out: Array<Any?>) {
        out[0] = ""
    }

    @JvmStatic
    fun decodeShifted(encoded: String, shift: Int, out: Array<Any?>) {
        out[0] = ""
    }

    /** Told how a time-sync call ended. */
    interface Listener {
        fun report(code: OrigoInternalIPApiErrorCodes)

        fun report(code: OrigoInternalIPApiErrorCodes, message: String)
    }
}
