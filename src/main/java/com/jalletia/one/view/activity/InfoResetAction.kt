/*
 * Sets DownloadedLog in mode 0 as the message of the received LogBuilder.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

class InfoResetAction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val lb = p1 as LogBuilder
        lb.setMessage(DownloadedLog(0))
        return Unit
    }
}
