/*
 * Lazily builds a log line for the original image size.
 */
package app.feedback.callbacks;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

/** Log message reporting the original image size. */
public final class OriginalSizeLambda implements Function0 {
    public final long size;

    public OriginalSizeLambda(final long size) {this.size = size;}

    @Override
    public final Object invoke() {
        // Formatted only when invoked, so the string is not built unless asked for.
        return LongLogFormatter.format(size, "processImageAsync: original size: ");
    }
}
