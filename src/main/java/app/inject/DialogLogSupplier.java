/*
 * Returns a value chosen by kind: kind 0 and the default give fixed log strings, while kinds 1 and
 * 2 give Unit.
 */
package app.inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogLogSupplier implements Function0 {
    // Selects the value returned by invoke().
    public final int kind;

    public DialogLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Negative kinds also reach the default branch, so only 0, 1 and 2 avoid the hideProgress
        // message.
        switch (this.kind) {
            case 0:
                return "setupListeners: alert dialog closed";
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                return "getSignUpTenantList: Calling hideProgress()";
        }
    }
}
