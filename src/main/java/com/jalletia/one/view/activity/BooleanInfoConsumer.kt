/*
 * Adds a FlagLogMessage carrying the stored flag to the LogBuilder passed in.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

class BooleanInfoConsumer(val flag: Boolean) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val builder = value as LogBuilder
        builder.message(FlagLogMessage(flag, 0))
    }
}
