/*
 * Builds, only on invoke, the adjustStartEndTimes log line for the start time in milliseconds.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;
import strings.LongLogFormatter;

public final class LazyStartMillisLogMessage implements Function0 {
    public final long timeMillis;

    public LazyStartMillisLogMessage(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.appendLong(this.timeMillis, "adjustStartEndTimes: startTimeMillis = ");
    }
}
