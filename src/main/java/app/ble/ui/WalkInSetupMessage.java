/*
 * Supplies the walk-in second-activation log string for selector 0; any other selector makes
 * invoking return Kotlin's Unit instead of text.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalkInSetupMessage implements Function0 {
    public final int selector;

    public WalkInSetupMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>HID TYPE_WALK_IN Endpoint setup is completed before. 2nd time activation";
            default: return Unit.INSTANCE;
        }
    }
}
