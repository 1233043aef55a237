/*
 * Returns a fixed onOfficeSelected message for any non-zero caseId, and Unit for caseId 0.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyOfficeLogMessage implements Function0 {
    public final int caseId;

    public LazyOfficeLogMessage(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return Unit.INSTANCE;
            default:
                return "onOfficeSelected: onProfileFetched";
        }
    }
}
