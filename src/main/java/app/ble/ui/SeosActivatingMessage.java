/*
 * Supplies a fixed log string: selector 0 gives the transaction-completed SEOS_ACTIVATING text,
 * and any other value the worker-enqueued text.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

public final class SeosActivatingMessage implements Function0 {
    public final int selector;

    public SeosActivatingMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return ">>>>HID .handleMobileKeysTransactionCompleted() SEOS_ACTIVATING";
            default: return "startQrCodeReplenishmentWorker: Worker enqueued.";
        }
    }
}
