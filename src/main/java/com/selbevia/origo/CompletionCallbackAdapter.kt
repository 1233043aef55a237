/*
 * Passes transaction results from MobileKeysCallback to the OrigoMobileKeysCallback in delegate,
 * which must be assigned before either callback fires; success is forwarded as is, and a failure's
 * exception is wrapped in OrigoMobileKeysException.
 */
package com.selbevia.origo

import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.selbevia.origo.api.OrigoMobileKeysCallback
import com.selbevia.origo.api.OrigoMobileKeysException

class CompletionCallbackAdapter : MobileKeysCallback {
    lateinit var delegate: OrigoMobileKeysCallback

    constructor() {
        throw NullPointerException()
    }

    constructor(marker: Int)

    override fun handleMobileKeysTransactionCompleted() {
        decide(true, null)
    }

    override fun handleMobileKeysTransactionFailed(e: MobileKeysException) {
        decide(false, e)
    }

    private fun decide(succeeded: Boolean, e: MobileKeysException?) {
        val flag = succeeded
        if (flag) {
            delegate.handleMobileKeysTransactionCompleted()
        } else {
            // e is non-null here because only the failure callback passes false.
            delegate.onTransactionFailed(OrigoMobileKeysException(e!!))
        }
    }
}
