/*
 * Defers building an "ef: encoded ... => ..." log line until invoked, joining the two held strings
 * in constructor order through MessageFormatter.concat.
 */
package app.util;

import strings.MessageFormatter;

import kotlin.jvm.functions.Function0;

public final class EncodedFloatMessage implements Function0 {
    public final String encoded;
    public final String normalized;

    public EncodedFloatMessage(String input, String decoded) {
        this.encoded = input;
        this.normalized = decoded;
    }

    @Override
    public final Object invoke() {
        return MessageFormatter.concat("ef: encoded ", this.encoded, " => ", this.normalized);
    }
}
