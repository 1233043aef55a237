/*
 * Lazily builds a log line reporting the allowAllDay flag from input validation; the text is only
 * built when invoke runs.
 */
package app.callbacks2;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class AllDayLogThunk implements Function0 {
    public final boolean allDay;

    public AllDayLogThunk(boolean allDay) {
        this.allDay = allDay;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("validateInputs: allowAllDay = ", this.allDay);
    }
}
