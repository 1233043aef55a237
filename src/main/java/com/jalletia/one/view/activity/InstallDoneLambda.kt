/*
 * One function whose behaviour is picked by kind. Kind 0 treats the argument as a LogBuilder,
 * gives it an InstallStringFunction message and returns Unit. Any other kind treats it as
 * SystemData and returns its label.
 */
package com.jalletia.one.view.activity

import com.jalletia.one.common.model.SystemData
import install.InstallStringFunction
import app.session.LogBuilder

class InstallDoneLambda(
    private val kind: Int
) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                value as LogBuilder

                value.setMessage(
                    InstallStringFunction(1)
                )
                Unit
            }

            else -> {
                // The argument must be SystemData for every kind except 0, or the cast throws
                // ClassCastException.
                value as SystemData

                // A null label comes back as an empty string instead of null.
                value.label ?: ""
            }
        }
    }
}
