/*
 * Returns a fixed message for kinds 1 and 2 and Kotlin's Unit.INSTANCE for every other kind, and
 * captures no value, so each call gives the same result.
 */
package auth.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoanLogSupplier implements Function0 {
    public final int kind;

    public LoanLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Unit.INSTANCE;
            case 1: return ">>>>>HID log. No access log saved. returning";
            case 2: return "getLoanedItemDetails: Multiple loaned item requests found!";
            default: return Unit.INSTANCE;
        }
    }
}
