/*
 * Captures a long position at construction; each invoke returns it formatted by LongLogFormatter
 * under a load-position label.
 */
package app.booking;

import kotlin.jvm.functions.Function0;

import strings.LongLogFormatter;

public final class PositionLambda implements Function0 {
    public final long position;

    public PositionLambda(long j) {
        this.position = j;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.format(position, "load: position = ");
    }

}
