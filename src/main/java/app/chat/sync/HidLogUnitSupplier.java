/*
 * Of all indices, only 1 yields a String, the missing-endpoint text. Indices 0 and 2 and any other
 * value return Unit.INSTANCE, so callers must not assume a String result.
 */
package app.chat.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HidLogUnitSupplier implements Function0 {
    public final int switching_field;

    public HidLogUnitSupplier(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.switching_field) {
            case 0:
                return unit;
            case 1:
                return ">>>>>HID .handleMobileKeysTransactionCompleted() endpoint does not exist!";
            case 2:
                return unit;
            default:
                return unit;
        }
    }
}
