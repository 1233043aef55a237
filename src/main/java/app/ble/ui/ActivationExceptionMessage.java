/*
 * Supplies a fixed log string when invoked: selector 0 yields the activation-exception text, and
 * every other selector value yields the mobile-keys failure text.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

public final class ActivationExceptionMessage implements Function0 {
    public final int selector;

    public ActivationExceptionMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>HID Mobile key exception when attempting to activate";
            default: return "getMobileKeys: Unable to get mobile keys.";
        }
    }
}
