/*
 * When invoked, wraps the stored millisecond timestamp in a java.util.Date and appends it to the
 * replenish log label.
 */
package app.veltemex;

import java.util.Date;

import auth.coroutines.ToStringHelpers;

import kotlin.jvm.functions.Function0;

public final class FromDateLogMessage implements Function0 {
    public final long from;

    public FromDateLogMessage(long from) {
        this.from = from;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ToStringHelpers.concat("replenishVelteMexCodes: from = ", new Date(this.from));
    }
}
