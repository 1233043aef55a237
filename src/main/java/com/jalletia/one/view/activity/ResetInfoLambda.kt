/*
 * Sets the message of a log builder to a new FlexibleUpdateNoCancelLogger.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

class ResetInfoLambda : Function1<LogBuilder, Unit> {

    override fun invoke(p1: LogBuilder) {
        p1.setMessage(FlexibleUpdateNoCancelLogger())
    }
}
