/*
 * Each class keeps values from the token fetch and builds its one log line only when invoke runs,
 * so no string is made unless a caller asks for it.
 */
package com.jalletia.one.view.activity

/* Log lines of the registration token fetch (SessionTokenInitializer). */

class EbStaffSupplier(private val token: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "fetchRegistrationToken: fallback token = $token"
}

class FetchResultLogMessage(private val userId: String?, private val isSuccessful: Boolean) : () -> Any? {
    /**
     * A failed fetch for userId u1 gives "fetchRegistrationToken: userId = u1, isSuccessful =
     * false"; a null userId prints as null.
     */
    override fun invoke(): Any? = "fetchRegistrationToken: userId = $userId, isSuccessful = $isSuccessful"
}

class LogMessageComposer(private val userId: String?, private val token: String?) : () -> Any? {
    override fun invoke(): Any? = "fetchRegistrationToken: userId = $userId, token = $token"
}

class LogMessageProvider(private val userId: String?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "fetchRegistrationToken: failed for userId = $userId, using the fallback token"
}
