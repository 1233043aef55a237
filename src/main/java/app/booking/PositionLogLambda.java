/*
 * Holds one long position set at construction; invoke returns the same formatted load-position
 * text on every call.
 */
package app.booking;

import kotlin.jvm.functions.Function0;

import strings.LongLogFormatter;

public final class PositionLogLambda implements Function0 {
    public final long position;

    public PositionLogLambda(long j) {
        this.position = j;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.format(position, "load: position = ");
    }

}
