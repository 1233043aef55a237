/*
 * Defers the load position log line: the stored long and a fixed prefix reach
 * LongLogFormatter.format only when invoked.
 */
package app.log2;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class PositionLogSupplier implements Function0 {
    public final long position;

    public PositionLogSupplier(long position) {
        this.position = position;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.format(this.position, "load: position = ");
    }
}
