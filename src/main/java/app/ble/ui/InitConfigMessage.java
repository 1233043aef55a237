/*
 * Supplies the init-config log string for selector 0; any other selector makes invoking return
 * Kotlin's Unit instead.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitConfigMessage implements Function0 {
    public final int selector;

    public InitConfigMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>>HID ==== init config";
            default: return Unit.INSTANCE;
        }
    }
}
