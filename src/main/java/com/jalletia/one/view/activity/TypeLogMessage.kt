/*
 * Formats, only when invoked, a log line naming a key and a reflected Type.
 */
package com.jalletia.one.view.activity

import java.lang.reflect.Type

class TypeLogMessage(
    private val key: String,
    private val type: Type
): () -> Any? {
    override fun invoke(): Any? {
        return "getObject[$key]: type = $type"
    }
}
