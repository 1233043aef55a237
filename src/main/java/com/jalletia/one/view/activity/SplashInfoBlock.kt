/*
 * Sets a profile update log message for the given splash activity on a LogBuilder.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

class SplashInfoBlock(private val activity: SplashActivity): (LogBuilder) -> Unit {
    override fun invoke(builder: LogBuilder) {
        builder.setMessage(ProfileUpdateLog(activity, 0))
    }
}
