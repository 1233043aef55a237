/*
 * Sets the fixed startup log message, variant 1, on a LogBuilder.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder
import app.flow.lazy.StartupLogMessage

class SplashInfoDefaultBlock() : (LogBuilder) -> Unit {
    override fun invoke(builder: LogBuilder) {
        builder.setMessage(StartupLogMessage(1))
    }
}
