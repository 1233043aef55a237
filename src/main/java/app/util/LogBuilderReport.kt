package app.util

import app.session.LogBuilder

/** Adds the key-value pairs and sets the message (LogBuilder.setItemsAndMessage). */
fun LogBuilder.report(items: Array<out Pair<String, Any?>>, message: () -> Any?) =
    setItemsAndMessage(*items) { message().toString() }
