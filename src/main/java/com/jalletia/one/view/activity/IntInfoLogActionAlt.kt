/*
 * Log-builder callback that sets an IntValueLogMessage made from the stored integer.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

internal class IntInfoLogActionAlt(
    private val value: Int
) : (LogBuilder) -> Unit {
    override fun invoke(builder: LogBuilder) {
        builder.message(IntValueLogMessage(value))
    }
}
