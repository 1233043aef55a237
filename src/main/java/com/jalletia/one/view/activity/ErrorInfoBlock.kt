/*
 * Sets the log message for an error in the full update flow.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

class ErrorInfoBlock : (LogBuilder) -> Unit {
    override fun invoke(p1: LogBuilder) { p1.setMessage { "onFullUpdateRequest: error occurred during full update flow" } }
}
