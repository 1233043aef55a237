/*
 * Type 0 sets BiometricCancelLog as a LogBuilder message; any other type returns the SystemData
 * label, turning a null label into an empty string so callers always get a String.
 */
package com.jalletia.one.view.activity

import com.jalletia.one.common.model.SystemData
import app.session.LogBuilder

class SystemLabelFunction(val type: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        if (type == 0) {
            val builder = it as LogBuilder
            builder.setMessage(BiometricCancelLog(0))
            return Unit
        }
        val sd = it as SystemData
        var lbl = sd.label
        if (lbl == null) lbl = ""
        return lbl
    }
}
