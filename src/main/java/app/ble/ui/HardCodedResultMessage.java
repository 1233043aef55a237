/*
 * Always returns the same fixed log string about falling back to a hard-coded result.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

public final class HardCodedResultMessage implements Function0 {
    @Override
    public final Object invoke() {
        return ">>>>HID Unable to show result. This is due to fragment going away. Use hard-coded string";
    }
}
