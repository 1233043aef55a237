/*
 * A log callback picked by kind: kind 0 sets an error info message on the LogBuilder.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

class SplashErrorBlock(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val builder = p1 as LogBuilder
                builder.setMessage(ErrorInfoLambda())
            }
            else -> {
                // Any other kind only checks that p1 is a String, throwing ClassCastException
                // otherwise.
                p1 as String
            }
        }
    }
}
