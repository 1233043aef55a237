/*
 * Handles the result of a token fetch and ends by passing a token to onComplete on both the
 * success and the failure path. Before it looks at the result, it makes sure a random fallback
 * token exists in shared preferences, creating and storing a UUID the first time. A successful
 * fetch hands on the fetched token; otherwise the stored fallback is used.
 */
package com.jalletia.one.view.activity

import common.StatusMessage
import session.EbSelectedAreaSupplier
import app.session.FetchResult
import app.session.UserPrefs
import app.util.PrefsCache
import java.util.UUID

class SessionTokenInitializer(
    private val activity: BaseActivity,
    private val onComplete: (String?) -> Unit,
    private val userId: String?
) : (FetchResult) -> Unit {
    override fun invoke(result: FetchResult) {
        val prefs = activity.getSharedPrefs()
        val actionQueue = activity.actionQueue
        val logger = UserPrefs.logger
        val existingFakeToken = try {
            // A read failure is logged and treated as no stored token, so a new token is generated
            // and written.
            PrefsCache.getString(prefs, "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfRkFLRV9GSVJFQkFTRV9UT0tFTg")
        } catch (e: Exception) {
            logger.error(e, EbSelectedAreaSupplier())
            null
        }

        val fakeToken = existingFakeToken ?: run {
            // Example: on the first run nothing is stored, so a new UUID string becomes the
            // fallback and is saved, and later runs reuse it.
            val tokenValue = UUID.randomUUID().toString()
            prefs.edit().also { editor ->
                try {
                    // A write failure is only logged, and the generated token is still used for
                    // this call even if it was not stored.
                    PrefsCache.putString(
                        editor,
                        "ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfRkFLRV9GSVJFQkFTRV9UT0tFTg",
                        tokenValue
                    )
                } catch (e: Exception) {
                    logger.error(e, StatusMessage(1))
                }
            }.apply()
            tokenValue
        }
        actionQueue.debug(EbStaffSupplier(fakeToken, 0))

        val isSuccessful = result.isSuccessful
        actionQueue.debug(FetchResultLogMessage(userId, isSuccessful))
        // Success hands result.token to onComplete exactly as received.
        if (isSuccessful) {
            val token = result.token
            actionQueue.debug(LogMessageComposer(userId, token))
            onComplete(token)
        } else {
            actionQueue.warn(LogMessageProvider(userId, 0))
            // Failure still completes with the fallback token, so the caller receives a value on
            // this path too.
            onComplete(fakeToken)
        }
    }
}
