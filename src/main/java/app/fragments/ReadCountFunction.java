/*
 * Captures a count at construction and, on each invoke, returns the fetchReadCount log line built
 * from it. The value never changes after creation.
 */
package app.fragments;

import kotlin.jvm.functions.Function0;

import strings.IntLogFormatter;

public final class ReadCountFunction implements Function0 {
    public final int count;

    public ReadCountFunction(int count) {
        this.count = count;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return IntLogFormatter.append(this.count, "fetchReadCount: count = ");
    }
}
