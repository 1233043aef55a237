/*
 * Puts off formatting a paging load position into a log line until invoke() is called. The
 * position is kept as a primitive long, so it is never null.
 */
package app.cart.service;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class PositionLogMessage implements Function0 {

    public final long position;

    public PositionLogMessage(long position) {
        this.position = position;
    }

    @Override
    public final Object invoke() {
        long value = position;
        return LongLogFormatter.appendLong(value, "load: position = ");
    }

}
