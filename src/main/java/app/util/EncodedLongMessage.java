/*
 * Defers building an "el: encoded ... => ..." log line until invoked, joining the encoded and
 * normalized strings in that order through MessageFormatter.concat.
 */
package app.util;

import strings.MessageFormatter;

import kotlin.jvm.functions.Function0;

public final class EncodedLongMessage implements Function0 {
    public final String encoded;
    public final String normalized;

    public EncodedLongMessage(String input, String decoded) {
        this.encoded = input;
        this.normalized = decoded;
    }

    @Override
    public final Object invoke() {
        return MessageFormatter.concat("el: encoded ", this.encoded, " => ", this.normalized);
    }
}
