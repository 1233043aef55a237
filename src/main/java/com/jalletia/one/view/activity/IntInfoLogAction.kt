/*
 * Log-builder callback that sets an EbUpdateLog message made from the stored integer.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

internal class IntInfoLogAction(
    private val value: Int
) : (LogBuilder) -> Unit {
    override fun invoke(builder: LogBuilder) {
        builder.message(EbUpdateLog(value))
    }
}
