/*
 * Sets a log message on a LogBuilder recording the given logged-in flag.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

class SplashInfoBooleanBlock(private val enabled: Boolean) : (LogBuilder) -> Unit {
    override fun invoke(builder: LogBuilder) {
        builder.setMessage(LoggedInFlagLogMessage(enabled))
    }
}
