/*
 * Builds one of four debug log strings on demand, chosen by kind: the selected event instances
 * before bookings are cancelled, a chat token held in Compose state, a login resource, or a URL
 * that could not be opened externally. The stored value is cast to whatever type the kind expects.
 */
package app.callbacks2;

import strings.KeyBuilder;
import strings.StringLogFormatter;
import auth.coroutines.ToStringHelpers;
import com.jalletia.common.model.Resource;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class LogValueThunk implements Function0 {
    public final int kind;
    public final Object value;

    public LogValueThunk(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                {
                    ArrayList selectedEvents = ((EventInstanceListFragment2) value).getSelectedEvents();
                    return "cancelBookings: selectedInstances (" + selectedEvents.size() + ") = " + selectedEvents;
                }
            case 1:
                // The state is read when the thunk runs, so the logged token is the current one,
                // not the value held at creation.
                return StringLogFormatter.format("ScreenContent: chatToken = ", (String) ((MutableState) value).getValue());
            case 2:
                return ToStringHelpers.concatResource("doLogin: resource = ", (Resource) value);
            default:
                return KeyBuilder.build("openUrlExternally: Failed to open \"", (String) value, "\".");
        }
    }
}
