/*
 * Returns either a fixed monitor-start message or Unit, depending on caseId.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyMonitorLogMessage implements Function0 {
    public final int caseId;

    public LazyMonitorLogMessage(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke() {
        // Only caseId 1 yields text; 0 and every other value return Unit.
        switch (this.caseId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return "ScreenContent: Starting online monitor...";
            default:
                return Unit.INSTANCE;
        }
    }
}
