/*
 * For kind 0, sets an ErrorInfoLambda message on the received LogBuilder; other kinds ignore the
 * argument. Either way it returns Unit.
 */
package com.jalletia.one.view.activity

import app.session.LogBuilder

class SplashErrorHandler(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val d = p as LogBuilder
                d.setMessage(ErrorInfoLambda())
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }
}
