/*
 * Sets the message of a log builder to a SwitchLogMessage built from the splash activity with mode
 * 1.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder
import app.flow.lazy.SwitchLogMessage

class SplashInfoLambda(
    private val activity: SplashActivity
) : Function1<LogBuilder, Unit> {

    override fun invoke(p1: LogBuilder) {
        p1.setMessage(SwitchLogMessage(activity, 1))
    }
}
