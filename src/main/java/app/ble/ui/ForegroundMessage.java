/*
 * Returns the bluetooth-foreground log string only for selector 0; selectors 1, 2 and every other
 * value return Kotlin's Unit when invoked.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForegroundMessage implements Function0 {
    public final int selector;

    public ForegroundMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>>HID ===== bluetooth foreground  ======";
            case 1: return Unit.INSTANCE;
            case 2: return Unit.INSTANCE;
            default: return Unit.INSTANCE;
        }
    }
}
