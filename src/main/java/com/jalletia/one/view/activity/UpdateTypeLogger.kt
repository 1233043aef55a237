package com.jalletia.one.view.activity

import app.session.LogBuilder

/**
 * Logs the stored update type read during the update check.
 *
 * @property value Stored update type code.
 */
class UpdateTypeLogger(
    private val value: Int,
) : (LogBuilder) -> Unit {
    /**
     * The stored code is logged as read, with no mapping applied.
     */
    override fun invoke(logBuilder: LogBuilder) {
        logBuilder.setMessage { UpdateTypeLogMessage(value)().toString() }
    }
}
