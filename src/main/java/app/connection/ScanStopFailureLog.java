/*
 * Returns a scan-stop failure message, Kotlin's Unit, or a selection error message, chosen by
 * kind.
 */
package app.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a log message, or {@link Unit}, selected by {@code kind}.
 */
public final class ScanStopFailureLog implements Function0 {

    public final int kind;

    public ScanStopFailureLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 1 alone yields Unit, and any kind other than 0 or 1 yields the selection message.
        if (kind == 0) {
            return "stopAllScanning: Failed to stop scanning.";
        }
        if (kind == 1) {
            return Unit.INSTANCE;
        }
        return "setSelection: Invalid selection; there are breaks in between.";
    }
}
