/*
 * Captures an elapsed value and, only when invoked, formats it with the timeElapsed label through
 * LongLogFormatter.concat, in the same way ElapsedTimeLog does.
 */
package app.login;

import strings.LongLogFormatter;
import kotlin.jvm.functions.Function0;

public final class ElapsedTimeLogSupplier implements Function0 {
    public final long elapsed;

    public ElapsedTimeLogSupplier(long elapsed) {
        this.elapsed = elapsed;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.concat(this.elapsed, "         timeElapsed = ");
    }
}
