/*
 * Lazily builds a log message for the captured position by handing it and the label "load:
 * position = " to LongLogFormatter.
 */
package app.locker.paging;

import kotlin.jvm.functions.Function0;

import strings.LongLogFormatter;

public final class SeekPositionLogLambda implements Function0 {
    public final long position;

    public SeekPositionLogLambda(long position) {
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LongLogFormatter.format(this.position, "load: position = ");
    }
}
