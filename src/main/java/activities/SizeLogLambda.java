/*
 * Supplies the processImageAsync original-size log message, formatting the captured long with
 * LongLogFormatter only when invoked.
 */
package activities;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class SizeLogLambda implements Function0 {
    public final long size;

    @Override
    public final Object invoke() {
        return LongLogFormatter.format(this.size, "processImageAsync: original size: ");
    }

    public SizeLogLambda(long size) {
        this.size = size;
    }
}
