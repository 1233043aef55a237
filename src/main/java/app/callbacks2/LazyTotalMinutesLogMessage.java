/*
 * Builds, on invoke, the adjustStartEndTimes log line for the total number of minutes held in this
 * object.
 */
package app.callbacks2;

import strings.IntLogFormatter;
import kotlin.jvm.functions.Function0;

public final class LazyTotalMinutesLogMessage implements Function0 {
    public final int totalMinutes;

    public LazyTotalMinutesLogMessage(int totalMinutes) {
        this.totalMinutes = totalMinutes;
    }

    @Override
    public final Object invoke() {
        return IntLogFormatter.appendInt(this.totalMinutes, "adjustStartEndTimes: totalMinutes = ");
    }
}
