package com.jalletia.one.view.activity

import app.session.LogBuilder

/**
 * A typed callback dispatcher used for handling general “info-type” callbacks.
 *
 * The specific action performed depends on the provided [type] value:
 *
 * - Type `0` → Sets an [ExpiredTokenMessageSupplier] as the message of the
 *   received [LogBuilder].
 * - Any other type → Accepts a string value and does nothing with it.
 *
 * @property type A numeric discriminator indicating which callback action to execute.
 */
class TypedInfoCallback(
    private val type: Int,
) : Function1<Any?, Unit> {
    /**
     * Only type 0 casts its value, and a non-LogBuilder there throws ClassCastException. Other
     * types ignore the value entirely.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> (value as LogBuilder).setMessage(ExpiredTokenMessageSupplier(0))
            else -> Unit
        }
    }
}
