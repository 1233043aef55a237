/*
 * Supplies a log value lazily: selector 0 yields the clear-data success text, while any other
 * selector returns Kotlin's Unit instead of a string.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearDataMessage implements Function0 {
    public final int selector;

    public ClearDataMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>>HID log - success - clear data";
            default: return Unit.INSTANCE;
        }
    }
}
