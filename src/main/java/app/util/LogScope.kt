package app.util

import app.session.LogBuilder

/** The log builder of logInfo/logError blocks, under the name some blocks use. */
typealias LogScope = LogBuilder

/** Adds the key-value pairs and sets the message (LogBuilder.setItemsAndMessage). */
fun LogBuilder.report(items: Array<out Pair<String, Any?>>, message: () -> Any?) =
    setItemsAndMessage(*items) { message().toString() }
