/*
 * Defers building an "eb: encoded ... => ..." log line until invoked, joining the two strings kept
 * from construction in order through MessageFormatter.concat.
 */
package app.util;

import strings.MessageFormatter;

import kotlin.jvm.functions.Function0;

public final class EncodingBytesMessage implements Function0 {
    public final String encoded;
    public final String normalized;

    public EncodingBytesMessage(String input, String decoded) {
        this.encoded = input;
        this.normalized = decoded;
    }

    @Override
    public final Object invoke() {
        return MessageFormatter.concat("eb: encoded ", this.encoded, " => ", this.normalized);
    }
}
