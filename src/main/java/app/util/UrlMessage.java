/*
 * Produces a log line when invoked. Kind 0 wraps the text in quotes inside the openUrlExternally
 * failure line, and any other kind gives the adjustInitialTime origMinute line.
 */
package app.util;

import strings.StringLogFormatter;

import strings.KeyBuilder;

import kotlin.jvm.functions.Function0;

public final class UrlMessage implements Function0 {

    public final int kind;

    public final String text;

    public UrlMessage(String url, int kind) {
        this.kind = kind;
        this.text = url;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return KeyBuilder.concat("openUrlExternally: Failed to open \"", this.text, "\".");
        }
        return StringLogFormatter.concat("adjustInitialTime: origMinute = ", this.text);
    }
}
