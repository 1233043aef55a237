/*
 * Defers formatting: invoke hands the stored position and the "load: position = " prefix to
 * LongLogFormatter.format and returns what it produces.
 */
package app.event.paging;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class LoadPositionTraceMessage implements Function0 {
    public final long position;

    public LoadPositionTraceMessage(long position) {
        this.position = position;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.format(this.position, "load: position = ");
    }
}
