package com.jalletia.one.view.activity

import app.session.LogBuilder

// Log block that attaches an UpdateStatusLog for the given kind.
class InfoRowInitializer(
    val kind: Int
) : (LogBuilder) -> Unit {

    /**
     * kind is passed straight to UpdateStatusLog with no range check here.
     */
    override fun invoke(p1: LogBuilder) {
        p1.setMessage(UpdateStatusLog(kind))
    }

}
