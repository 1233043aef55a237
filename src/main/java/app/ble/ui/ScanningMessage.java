/*
 * Supplies a log value when invoked: selector 0 gives the currently-scanning text, 1 the
 * cache-deletion failure text, 2 the phone-app failure text, and any other value Kotlin's Unit.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.IntentUtils;
import rx.EventChannel;

public final class ScanningMessage implements Function0 {
    public final int selector;

    public ScanningMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>>HID===== currently scanning  ======";
            case 1: return "deleteCache: Failed to delete cache.";
            case 2: {
                EventChannel logger = IntentUtils.logger;
                return "dialPhoneNumber: Failed to open phone app.";
            }
            default: return Unit.INSTANCE;
        }
    }
}
