/*
 * Kind 0 adds a CodeLogMessage for a nullable Int code to a LogBuilder and returns Unit. Any other
 * kind returns e applied to a constructor and a throwable.
 */
package com.jalletia.one.view.activity

import kotlinx.coroutines.internal.e
import app.session.LogBuilder
import java.lang.reflect.Constructor

class IntegerOrExceptionMapper(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val code = target as Int?
                val builder = value as LogBuilder
                builder.message(CodeLogMessage(code, 0))
                Unit
            }

            else -> e(target as Constructor<*>, value as Throwable)
        }
    }
}
