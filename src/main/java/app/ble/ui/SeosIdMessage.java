/*
 * Supplies the seos-ID lookup log string for selector 0; any other selector makes invoking return
 * Kotlin's Unit.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeosIdMessage implements Function0 {
    public final int selector;

    public SeosIdMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>HID .getSeosIdIgnoringException()";
            default: return Unit.INSTANCE;
        }
    }
}
