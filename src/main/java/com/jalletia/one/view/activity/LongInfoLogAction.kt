/*
 * Log-builder callback that sets a FlexibleUpdateDifferenceLog message made from the stored long.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

internal class LongInfoLogAction(
    private val value: Long
) : (LogBuilder) -> Unit {
    override fun invoke(builder: LogBuilder) {
        builder.message(FlexibleUpdateDifferenceLog(value))
    }
}
