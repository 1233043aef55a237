/*
 * Returns a value chosen by the stored kind: Unit for 0, one fixed log string for 1, and another
 * string for any other value, including negatives such as -1.
 */
package app.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckInLogThunk implements Function0 {
    public final int kind;

    public CheckInLogThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return "verifyTenant: onBusy...";
            default:
                return "setupCheckInButton: Flow started.";
        }
    }
}
