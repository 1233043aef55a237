package com.jalletia.one.facility.viewmodel

import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Builds a log message only when it is requested; [kind] selects which message is built from [value].
 */
class LazyLogMessage(private val value: Any?, private val kind: Int) : () -> Any? {

    /**
     * value must be the type each kind casts it to, or invoke throws ClassCastException; kind 2
     * yields Unit.
     */
    override fun invoke(): Any? = when (kind) {
        // Any kind other than 0 to 5 falls through to the loadState text.
        0 -> "downloadPaymentReceipt: " + (value as Response<*>)
        1 -> "onResume: fragment = " + value
        2 -> Unit
        3 -> "fragmentResultListener: " + value
        4 -> "readCachedInitializationData: cachedInitData = " + (value as Ref.ObjectRef<*>).element
        5 -> "setupDetails: " + value
        else -> "loadStateFlow: loadState = $value"
    }
}
