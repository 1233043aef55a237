/*
 * Supplies one of two fixed log texts: kind 0 gives the flow-completed text, and any other value
 * gives the no-overlap text.
 */
package app.cyneza.ui2;

import kotlin.jvm.functions.Function0;

public final class FlowStatusMessage implements Function0 {
    public final int kind;

    public FlowStatusMessage(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "startRefreshTimer: Flow completed.";
            default:
                return "hasOverlap: No overlap";
        }
    }
}
