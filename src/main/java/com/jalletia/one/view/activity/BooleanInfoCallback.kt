package com.jalletia.one.view.activity

import app.session.LogBuilder

/**
 * Info callback of the splash screen that logs a boolean flag
 * through an [ImmediateUpdateMessage].
 *
 * @property flag Flag value included in the message.
 */
class BooleanInfoCallback(
    private val flag: Boolean,
) : (LogBuilder) -> Unit {
    /**
     * The flag is fixed at construction and goes into every message built.
     */
    override fun invoke(logBuilder: LogBuilder) {
        logBuilder.setMessage(ImmediateUpdateMessage(flag))
    }
}
