/*
 * Produces a log line when invoked. Kind 0 gives the "ds: default ... => null" line for the text,
 * and any other kind gives the setSelection start line.
 */
package app.util;

import strings.StringLogFormatter;

import strings.KeyBuilder;

import kotlin.jvm.functions.Function0;

public final class DefaultValueMessage implements Function0 {

    public final int kind;

    public final String text;

    public DefaultValueMessage(String stored, int kind) {
        this.kind = kind;
        this.text = stored;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return KeyBuilder.concat("ds: default ", this.text, " => null");
        }
        return StringLogFormatter.concat("setSelection: start = ", this.text);
    }
}
