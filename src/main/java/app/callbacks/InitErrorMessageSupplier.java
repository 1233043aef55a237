/*
 * Constant supplier: kind 1 yields a mobile keys API initialization failure message, and every
 * other kind, 0 included, returns Unit.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitErrorMessageSupplier implements Function0 {
    public final int kind;

    public InitErrorMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Case 0 and default return the same value, so only kind 1 differs.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return "initializeMobileKeysApi: Failed to initialize OrigoMobileKeysApi";
            default:
                return Unit.INSTANCE;
        }
    }

}
