/*
 * Log-builder callback that sets an ActionResultMessage built from the stored date with case 0.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder
import java.util.Date

internal class DateInfoLogAction(
    private val date: Date
) : (LogBuilder) -> Unit {
    override fun invoke(builder: LogBuilder) {
        builder.message(ActionResultMessage(date, 0))
    }
}
