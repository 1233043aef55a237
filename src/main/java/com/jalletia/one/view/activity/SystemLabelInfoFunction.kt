/*
 * Type 0 gives a LogBuilder a lambda built from LoginScreenLog; any other type returns the
 * SystemData label, or an empty string when it is null.
 */
package com.jalletia.one.view.activity

import com.jalletia.one.common.model.SystemData
import app.session.LogBuilder

class SystemLabelInfoFunction(val type: Int) : Function1<Any?, Any?> {
override fun invoke(p1: Any?): Any? {
if (type == 0) {
val logBuilder = p1 as LogBuilder
logBuilder.setMessage { LoginScreenLog()().toString() }
return Unit
} else {
val data = p1 as SystemData
val title = data.label
if (title == null) {
return ""
} else {
return title
}
}
}
}
