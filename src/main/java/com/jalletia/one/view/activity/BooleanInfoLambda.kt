/*
 * Sets the message of a log builder to a TaskSuccessLogMessage built from the stored flag.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

class BooleanInfoLambda(
    private val enabled: Boolean
) : Function1<LogBuilder, Unit> {

    override fun invoke(p1: LogBuilder) {
        p1.setMessage(TaskSuccessLogMessage(enabled))
    }
}
