/*
 * Builds, only when invoked, the saveChanges end-timestamp log text from the stored millisecond
 * value.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;
import strings.LongLogFormatter;

public final class EndTimeMillisEvent implements Function0 {
    public final long timeMillis;

    public EndTimeMillisEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.appendLong(this.timeMillis, "saveChanges: endTimeStamp = ");
    }
}
