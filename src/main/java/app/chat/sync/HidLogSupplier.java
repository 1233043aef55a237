/*
 * Returns text only for index 1. Index 0 and every other value return Unit.INSTANCE, so the result
 * is a String in that one case alone.
 */
package app.chat.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HidLogSupplier implements Function0 {
    public final int switching_field;

    public HidLogSupplier(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.switching_field) {
            case 0:
                return unit;
            case 1:
                return ">>>>HID .handleMobileKeysTransactionFailed(). Mobile key exception while SEOS_UPDATING";
            default:
                return unit;
        }
    }
}
