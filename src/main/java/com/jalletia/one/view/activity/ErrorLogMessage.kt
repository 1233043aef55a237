/*
 * Formats, only when invoked, a log line naming a key and an exception's message.
 */
package com.jalletia.one.view.activity

class ErrorLogMessage(
    private val key: String,
    private val exception: Exception
) : () -> Any? {
    override fun invoke(): Any {
        return "getObject[$key]: error = ${exception.message}"
    }
}
