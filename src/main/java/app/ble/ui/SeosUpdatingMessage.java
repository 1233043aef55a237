/*
 * Supplies a fixed log string when invoked: selector 0 gives the transaction-completed
 * SEOS_UPDATING text, and any other value the selected-location JSON failure text.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

import app.session.UserPrefs;
import rx.EventChannel;

public final class SeosUpdatingMessage implements Function0 {
    public final int selector;

    public SeosUpdatingMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>HID .handleMobileKeysTransactionCompleted() SEOS_UPDATING";
            default: {
                EventChannel logger = UserPrefs.logger;
                return "selectedLocation [get]: Failed to deserialize JSON string.";
            }
        }
    }
}
