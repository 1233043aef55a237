/*
 * Holds one value and, on invoke, either clears a main activity's current dialog or builds a log
 * line describing the value. The kind picks both the branch and the cast. Kind 0 returns Unit
 * after its side effect, and every other kind returns a String.
 */
package app.callbacks2;

import com.jalletia.one.facility.model.TimeSlotInfo;
import com.jalletia.one.obtavo.model.RtdbEmergencyBroadcast;
import com.jalletia.one.view.activity.MainActivity;
import com.jalletia.one.view.fragment.community.events.Timestamped;

import java.util.Calendar;

import auth.coroutines.ToStringHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Log message suppliers and a dialog reset callback, selected by kind. */
public final class DebugMessageLambda implements Function0 {

    /**
     * 0 clears the dialog, 1 to 3 describe a route, a broadcast or a calendar time, and any other
     * value describes a time slot. The value must match the cast of its kind or invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final Object value;

    public DebugMessageLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) value;
                // Null resets the activity's current dialog; the branch has no result beyond Unit.
                activity.setCurrentDialog(null);
                return Unit.INSTANCE;
            }
            case 1: {
                Timestamped timestamped = (Timestamped) value;
                StringBuilder sb = new StringBuilder();
                sb.append("setRoute: route = ");
                sb.append(timestamped);
                return sb.toString();
            }
            case 2: {
                RtdbEmergencyBroadcast info = (RtdbEmergencyBroadcast) value;
                StringBuilder sb = new StringBuilder();
                sb.append("broadcastListener.onChange: info = ");
                sb.append(info);
                return sb.toString();
            }
            case 3: {
                // Logs the Calendar's Date rather than the Calendar itself, so the message shows
                // the date text instead of Calendar's long field dump.
                return ToStringHelpers.concat("showDatePicker: startConstraints = ", ((Calendar) value).getTime());
            }
            default: {
                TimeSlotInfo info = (TimeSlotInfo) value;
                StringBuilder sb = new StringBuilder();
                sb.append("updateList:         timeslot = ");
                sb.append(info);
                return sb.toString();
            }
        }
    }
}
