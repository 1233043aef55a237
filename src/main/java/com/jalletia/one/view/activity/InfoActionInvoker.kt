/*
 * Adds a StaticLogMessage built with 0 to the LogBuilder it receives.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

class InfoActionInvoker : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val builder = value as LogBuilder
        builder.message(StaticLogMessage(0))
    }
}
