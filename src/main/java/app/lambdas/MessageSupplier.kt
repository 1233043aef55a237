/*
 * Wraps a payload and a kind code so that one deferred call either yields a log message or, for
 * kind 2, performs a state change. The kind fixes which cast is applied to the payload.
 */
package app.lambdas

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.work.WorkerParameters
import report.ReportPostFragment
import retrofit2.Response

class MessageSupplier(val payload: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "init: workerParams = ${payload as WorkerParameters}"
        1 -> {
            val newIntent = payload as Intent
            "onNewIntent: intent = $newIntent"
        }
        // Kind 2 does not produce text. It sets the Boolean state to false and returns Unit.
        2 -> {
            (payload as MutableState<Boolean>).value = false
            Unit
        }
        3 -> "saveInitializationData: jsonString = ${payload as String}"
        4 -> "onCreate: reportReasons = ${(payload as ReportPostFragment).reportReasons}"
        else -> "load: response = ${payload as Response<*>}"
    }
}
