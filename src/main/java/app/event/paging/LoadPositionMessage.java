/*
 * Stores a load position so that the message text is built only on invoke, by
 * LongLogFormatter.format with the prefix "load: position = ".
 */
package app.event.paging;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class LoadPositionMessage implements Function0 {
    public final long position;

    public LoadPositionMessage(long position) {
        this.position = position;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.format(this.position, "load: position = ");
    }
}
