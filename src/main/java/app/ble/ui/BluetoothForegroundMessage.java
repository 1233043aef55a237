/*
 * Returns a fixed log string chosen by selector when invoked: 0 gives the bluetooth-foreground
 * "no" text, 1 the feedback-database name text, and any other value the initial-minute text.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

import app.locker2.CacheHolder;
import rx.EventChannel;

public final class BluetoothForegroundMessage implements Function0 {
    public final int selector;

    public BluetoothForegroundMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>>HID ===== bluetooth foreground - no ======";
            case 1: {
                EventChannel logger = CacheHolder.INSTANCE.getCache();
                return "provideBelbeToFeedbackInfoDatabase: name = \"BelbeToFeedbackInfoDatabase.db\"";
            }
            default: return "setupUi: adjusting initialMinute...";
        }
    }
}
