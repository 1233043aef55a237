/*
 * Supplies a fixed log string chosen by selector: 0 gives the scanning-started text, 1 the
 * run-when-resumed text, and any other value the initial-minute text.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

public final class ScanStartedMessage implements Function0 {
    public final int selector;

    public ScanStartedMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>>HID ===== done started scanning  ======";
            case 1: return "runWhenResumed: Executing block...";
            default: return "adjustInitialTime: using initialMinute...";
        }
    }
}
