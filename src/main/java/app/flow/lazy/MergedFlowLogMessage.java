/*
 * Returns the merged-flow start log line for kind 0 and Kotlin's Unit for any other kind, as a
 * Function0 that runs only when invoked.
 */
package app.flow.lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MergedFlowLogMessage implements Function0 {
    public final int kind;

    public MergedFlowLogMessage(int value) {
        kind = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "getSmartDeviceListInfo: Merged flow started.";
            default:
                return Unit.INSTANCE;
        }
    }
}
