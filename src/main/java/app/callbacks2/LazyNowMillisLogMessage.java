/*
 * Builds, when invoked, the adjustStartEndTimes log line for the current time in milliseconds.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;
import strings.LongLogFormatter;

public final class LazyNowMillisLogMessage implements Function0 {
    public final long timeMillis;

    public LazyNowMillisLogMessage(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.appendLong(this.timeMillis, "adjustStartEndTimes:       nowMillis = ");
    }
}
