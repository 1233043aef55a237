/*
 * Sets a LoggedInLogMessage built from the stored flag as the message of the received LogBuilder.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

class FlagInfoAction(val flag: Boolean) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val logBuilder = p1 as LogBuilder
        logBuilder.setMessage(LoggedInLogMessage(this.flag, 0))
        return Unit
    }
}
