/*
 * Defers building a "ds: stored ... => ..." log line until invoked, joining the two held strings
 * in order through MessageFormatter.concat.
 */
package app.util;

import strings.MessageFormatter;

import kotlin.jvm.functions.Function0;

public final class StoredDataMessage implements Function0 {
    public final String stored;
    public final String value;

    public StoredDataMessage(String input, String decoded) {
        this.stored = input;
        this.value = decoded;
    }

    @Override
    public final Object invoke() {
        return MessageFormatter.concat("ds: stored ", this.stored, " => ", this.value);
    }
}
