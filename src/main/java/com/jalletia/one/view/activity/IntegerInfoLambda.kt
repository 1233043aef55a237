/*
 * Sets a log builder's message from the nullable count, with 0 as the second argument.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

class IntegerInfoLambda(
    private val count: Int?
) : Function1<LogBuilder, Unit> {

    override fun invoke(p1: LogBuilder) {
        p1.setMessage(MixedStateMessageSupplier(count, 0))
    }
}
