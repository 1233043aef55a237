/*
 * Dispatches on mode: 0 sets a deferred update-check message on a LogBuilder, 1 narrows a
 * coroutine context element to a CoroutineDispatcher, and any other mode lowercases a string and
 * title-cases its first character.
 */
package com.jalletia.one.view.activity

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import app.session.LogBuilder

class DayNameCapitalizer(val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (this.mode) {
            0 -> {
                val logB = it as LogBuilder
                logB.setMessage { UpdateCheckLog(0)().toString() }
                return Unit
            }
            1 -> {
                val elem = it as CoroutineContext.Element
                // The dispatcher key's cast: the element when it is a CoroutineDispatcher, else null.
                return elem as? CoroutineDispatcher
            }
            else -> {
                val name = it as String
                // Lowercasing first makes the result independent of input case: "MONDAY" and
                // "monday" both become "Monday"; an empty string comes back empty.
                val lower = name.lowercase()
                if (lower.isEmpty()) {
                    return lower
                } else {
                    val sb = StringBuilder()
                    val char = lower.get(0)
                    // titlecase returns a String, so a character whose title form has several
                    // characters lengthens the result.
                    sb.append(char.titlecase())
                    val sub = lower.substring(1)
                    sb.append(sub)
                    return sb.toString()
                }
            }
        }
    }
}
