/*
 * Supplies a fixed log string: selector 0 gives the short log-prefix text, and any other value the
 * loaned-item-not-successful text.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

public final class LogMessage implements Function0 {
    public final int selector;

    public LogMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>>HID log ";
            default: return "getLoanedItemDetails: success != true";
        }
    }
}
