/*
 * Formats, only when invoked, a log line showing a key and its map.
 */
package com.jalletia.one.view.activity

class ObjectLogMessage(
    private val key: String,
    private val map: Map<*, *>?
) : () -> Any? {
    override fun invoke(): Any {
        return "getObject[$key]: object = $map"
    }
}
