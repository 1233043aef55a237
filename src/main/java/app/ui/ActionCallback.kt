package app.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.work.JobHolder
import retrofit2.Response

/**
 * Kind 0 sets the flag in [target], kind 2 cancels the job of [target],
 * kinds 1 and 3 build log messages.
 */
class ActionCallback(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {

    /**
     * Kinds 0 and 2 act and return Unit. Kinds 1 and 3 return a String and change nothing.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as MutableState<Boolean>).value = true
            Unit
        }

        1 -> "setImage: image: ${target as Uri}"

        // If job is null, nothing is cancelled.
        2 -> {
            (target as JobHolder).job?.cancel()
            Unit
        }

        else -> "getPendingCalnoLorList2: instanceResponse = ${target as Response<*>}"
    }
}
