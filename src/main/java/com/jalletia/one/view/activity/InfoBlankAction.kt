/*
 * Sets ScreenMessageSupplier in mode 0 as the message of the received LogBuilder.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

class InfoBlankAction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val logBuilder = p1 as LogBuilder
        logBuilder.setMessage(ScreenMessageSupplier(0))
        return Unit
    }
}
