/*
 * Gives a LogBuilder a lambda that builds StartUpdateLogMessage from the stored count and returns
 * its string.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

class IndexedInfoAction(val count: Int) : Function1<Any?, Any?> {
override fun invoke(p1: Any?): Any? {
val logBuilder = p1 as LogBuilder
logBuilder.setMessage { StartUpdateLogMessage(count)().toString() }
return Unit
}
}
