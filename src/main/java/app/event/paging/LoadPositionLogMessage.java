/*
 * Holds a position and, only when invoked, passes it with the prefix "load: position = " to
 * LongLogFormatter.format, returning that result.
 */
package app.event.paging;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class LoadPositionLogMessage implements Function0 {
    public final long position;

    public LoadPositionLogMessage(long position) {
        this.position = position;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.format(this.position, "load: position = ");
    }
}
