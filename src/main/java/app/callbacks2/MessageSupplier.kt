/*
 * Builds one of four log messages only when invoked, choosing it by kind and casting value to
 * EventEditorFragment, Long?, Resource<*>? or Uri?.
 */
package app.callbacks2

import android.net.Uri
import com.jalletia.common.model.Resource
import kotlin.jvm.functions.Function0
import auth.coroutines.ToStringHelpers
import strings.AccountLogFormatter

/**
 * Lazily builds a log message; [kind] selects which message is built from [value].
 */
class MessageSupplier(private val value: Any?, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        // A value of the wrong type for its kind throws ClassCastException at invoke time.
        return when (kind) {
            0 -> "onCreate: mode = ${(value as EventEditorFragment).mode}"
            1 -> AccountLogFormatter.format("getQuestionnaire: landlordId = ", value as Long?)
            2 -> ToStringHelpers.concatResource("validateOtp: resource = ", value as Resource<*>?)
            else -> "parseResult: outputUri = " + value as Uri?
        }
    }
}
