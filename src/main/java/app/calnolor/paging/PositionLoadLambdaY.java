package app.calnolor.paging;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Builds the "load: position = " log message for the given position.
 */
public final class PositionLoadLambdaY implements Function0 {

    public final long position;

    public PositionLoadLambdaY(final long position) {
        this.position = position;
    }

    @Override
    public Object invoke() {
        // Formatting waits until invoke; the formatter takes the position first, then the prefix.
        return LongLogFormatter.format(position, "load: position = ");
    }
}
