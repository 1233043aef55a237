/*
 * Keeps a start timestamp captured at construction and formats it with the saveChanges prefix when
 * invoke runs, so the logged value cannot change afterwards.
 */
package app.callbacks2;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

/* Log message supplier for the saved start time. */
public final class SaveChangesMessage implements Function0 {

    public final long startTimeStamp;

    public SaveChangesMessage(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.format(startTimeStamp, "saveChanges: startTimeStamp = ");
    }
}
