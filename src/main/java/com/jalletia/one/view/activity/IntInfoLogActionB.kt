/*
 * Log-builder callback that sets an UpdateProgressLogMessage made from the stored integer.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

internal class IntInfoLogActionB(
    private val value: Int
) : (LogBuilder) -> Unit {
    override fun invoke(builder: LogBuilder) {
        builder.message(UpdateProgressLogMessage(value))
    }
}
