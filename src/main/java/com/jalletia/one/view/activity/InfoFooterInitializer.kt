package com.jalletia.one.view.activity

import app.session.LogBuilder

// Log block that attaches a SplashLogMessage.
class InfoFooterInitializer : (LogBuilder) -> Unit {

    override fun invoke(p1: LogBuilder) {
        // Always attaches SplashLogMessage with kind 0.
        p1.setMessage(SplashLogMessage(0))
    }

}
