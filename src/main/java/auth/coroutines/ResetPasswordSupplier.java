/*
 * Returns the text resetPassword for kind 0 and Kotlin's Unit.INSTANCE for every other kind,
 * including 1, with no captured state.
 */
package auth.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetPasswordSupplier implements Function0 {
    public final int kind;

    public ResetPasswordSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return "resetPassword";
            case 1: return Unit.INSTANCE;
            default: return Unit.INSTANCE;
        }
    }
}
