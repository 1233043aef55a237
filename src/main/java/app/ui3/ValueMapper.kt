/*
 * Behaves as a one-argument function whose behaviour is chosen by kind. Kind 0 copies a FocusState
 * into a Boolean state, and kind 1 formats a timeslot as a string. Any other kind turns a Resource
 * status into events on a MobileAccessFragment. The target and value are cast without checks, so a
 * mismatch with kind throws ClassCastException.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.jalletia.common.model.Resource
import com.jalletia.common.model.Status
import com.jalletia.one.obtavo.model.ElreRelTimeslot
import app.connection.AccountSwitchLog
import app.cyneza.ui2.MobileAccessFragment
import app.cyneza.ui2.SwitchBackMessage
import app.cyneza.ui2.SwitchBackFailedMessage
import res.StringResIds

class ValueMapper(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val state = target as MutableState<Boolean>
                val focusState = value as FocusState
                // Only hasFocus is kept, so the state stays true while focus is anywhere inside
                // the focused node.
                state.value = focusState.hasFocus
                return Unit
            }
            1 -> {
                val context = target as Context
                val timeslotValue = value as ElreRelTimeslot
                // Fills the range format resource with the slot's start time, then its end time.
                return context.getString(StringResIds.range_dash_string, timeslotValue.startTime, timeslotValue.endTime)
            }
            else -> {
                val fragment = target as MobileAccessFragment
                val resource = value as Resource<*>
                // LOADING sends AccountSwitchLog(1), and SUCCESS sends SwitchBackMessage and then
                // clears the loading flag. Every other status, error included, goes through
                // sendError and leaves the flag as it is.
                when (resource.status) {
                    Status.LOADING -> fragment.eventChannel.send(AccountSwitchLog(1))
                    Status.SUCCESS -> {
                        fragment.eventChannel.send(SwitchBackMessage())
                        fragment.setLoadingFlag(false)
                    }
                    else -> fragment.eventChannel.sendError(SwitchBackFailedMessage())
                }
                return Unit
            }
        }
    }
}
