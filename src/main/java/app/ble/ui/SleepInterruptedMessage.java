/*
 * Always returns the same fixed log string about an interrupted sleep.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

public final class SleepInterruptedMessage implements Function0 {
    @Override
    public final Object invoke() {
        return ">>>>HID Interrupted during sleep";
    }
}
