/*
 * Deferred log-message builder that joins its stored value only when invoke runs, choosing one of
 * two prefixes by kind.
 */
package app.di2;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class LazyLogMessage implements Function0 {
    public final int kind;
    public final String value;

    public LazyLogMessage(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return StringLogFormatter.concat("BroadcastInfo.parse: Failed to parse: ", value);
            // Every kind other than 0, including negative values, uses this prefix.
            default: return StringLogFormatter.concat("setBuildingName: accBuilding = ", value);
        }
    }
}
