/*
 * Produces a log line on invocation, joined through StringLogFormatter. Kind 0 uses the
 * compressedB64 prefix, and any other kind uses the documentPath prefix, followed by the text.
 */
package app.util;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class PathMessage implements Function0 {

    public final int kind;

    public final String text;

    public PathMessage(String compressedB64, int kind) {
        this.kind = kind;
        this.text = compressedB64;
    }

    @Override
    public final Object invoke() {
        String prefix = 0 == this.kind ? "compress: compressedB64 = " : "openDocument: documentPath = ";
        return StringLogFormatter.concat(prefix, this.text);
    }
}
