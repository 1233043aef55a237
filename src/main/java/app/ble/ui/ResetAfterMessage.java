/*
 * Supplies a log value when invoked: selector 0 gives the init text, 1 Kotlin's Unit, and any
 * other value the fixed reset-after text.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAfterMessage implements Function0 {
    public final int selector;

    public ResetAfterMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ".init()";
            case 1: return Unit.INSTANCE;
            default: return "          resetAfter = 3600000";
        }
    }
}
