/*
 * Captures a long size at construction and formats it with a fixed prefix only when invoked, so no
 * text is built unless the message is used.
 */
package app.concierge;

import kotlin.jvm.functions.Function0;

import strings.LongLogFormatter;

public final class SizeLog implements Function0 {
    public final long size;

    public SizeLog(long size) {
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return LongLogFormatter.format(this.size, "processImageAsync: original size: ");
    }
}
