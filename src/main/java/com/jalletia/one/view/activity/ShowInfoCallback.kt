package com.jalletia.one.view.activity

import app.session.LogBuilder

/**
 * Logger callback used before starting the immediate update flow.
 *
 * Sets an [UpdateStatusMessage] as the message of the received [LogBuilder].
 */
class ShowInfoCallback : (LogBuilder) -> Unit {
    override fun invoke(logBuilder: LogBuilder) {
        // The message is built with the same fixed argument of 0 on every call.
        logBuilder.setMessage { UpdateStatusMessage(0)().toString() }
    }
}
