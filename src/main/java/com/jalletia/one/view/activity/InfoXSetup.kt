/*
 * Casts its argument to LogBuilder, sets a fixed splash-start message and returns Unit.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

// Configures an infoX log entry
class InfoXSetup : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val logger = p1 as LogBuilder
        logger.setMessage { "Splash started" }
        return Unit
    }
}
