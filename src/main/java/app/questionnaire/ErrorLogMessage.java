/*
 * Lazy log-message supplier. Kind zero yields Unit, and any other kind yields a fixed error text
 * about the overlap check.
 */
package app.questionnaire;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorLogMessage implements Function0 {
    public final int kind;

    public ErrorLogMessage(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any nonzero kind, positive or negative, takes this branch.
        if (this.kind != 0) {
            return "createTimeslot: Error checking for overlap.  No network connection.";
        }
        return Unit.INSTANCE;
    }
}
