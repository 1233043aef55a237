/*
 * Chooses between two fixed log lines: kind 0 gives the merged-flow completion message, and every
 * other kind gives the separator line before the current account is set.
 */
package app.flow.lazy;

import kotlin.jvm.functions.Function0;

public final class FlowCompletedLogMessage implements Function0 {
    public final int kind;

    public FlowCompletedLogMessage(int value) {
        kind = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "getSmartDeviceListInfo: Merged flow completed.";
            default:
                return "beforeSetCurrentAccount: ============================";
        }
    }
}
