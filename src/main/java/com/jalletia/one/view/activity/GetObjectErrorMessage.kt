/*
 * Builds the text "getObject[key]: error = " followed by the exception's message, which can be
 * null, via MessageFormatter.concat.
 */
package com.jalletia.one.view.activity

import strings.MessageFormatter

class GetObjectErrorMessage(val key: String, val error: Exception) : Function0<Any?> {
    override fun invoke(): Any? {
        return MessageFormatter.concat("getObject[", this.key, "]: error = ", this.error.message)
    }
}
